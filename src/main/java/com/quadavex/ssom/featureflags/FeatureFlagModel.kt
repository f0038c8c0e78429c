/*
 * Pairs a Boolean remote config field with a mutable enabled state.
 */
package com.quadavex.ssom.featureflags

import com.quadavex.ssom.firebase.RemoteConfigField

data class FeatureFlagModel(
    val featureFlag: RemoteConfigField<Boolean>,
    var enabled: Boolean
)
