/*
 * Constructs FeedbackRequest objects from a preference store and a feedback config. get asks both
 * providers for values at call time, preferences first, and passes them to newInstance, which
 * builds a new FeedbackRequest on each call. create and the constructor only hold the two
 * providers and cache nothing, so whether the dependencies are shared depends on the providers
 * passed in.
 */
package com.quadavex.ssom.reviewprompt;

import com.quadavex.ssom.prefsdata.PreferenceDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackRequest_Factory implements Factory<FeedbackRequest> {
    private final Provider<PreferenceDataStore> preferencesProvider;
    private final Provider<FeedbackConfig> feedbackConfigProvider;


    public FeedbackRequest_Factory(Provider<PreferenceDataStore> preferencesProvider, Provider<FeedbackConfig> feedbackConfigProvider) {
        this.preferencesProvider = preferencesProvider;
        this.feedbackConfigProvider = feedbackConfigProvider;
    }

    @Override
    public FeedbackRequest get() {
        return newInstance(preferencesProvider.get(), feedbackConfigProvider.get());
    }

    public static FeedbackRequest_Factory create(Provider<PreferenceDataStore> preferencesProvider, Provider<FeedbackConfig> feedbackConfigProvider) {
        return new FeedbackRequest_Factory(preferencesProvider, feedbackConfigProvider);
    }

    public static FeedbackRequest newInstance(PreferenceDataStore preferences, FeedbackConfig feedbackConfig) {
        return new FeedbackRequest(preferences, feedbackConfig);
    }
}
