/*
 * Tells Dagger to supply FeedbackConfigImpl wherever FeedbackConfig is injected.
 */
package com.quadavex.ssom.reviewprompt

import dagger.Binds
import dagger.Module

@Module
abstract class FeedbackModule {

    @Binds
    abstract fun bindFeedbackConfig(feedbackConfigImpl: FeedbackConfigImpl): FeedbackConfig
}
