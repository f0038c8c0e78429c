/*
 * Receives toggle and reset requests from a feature flag list row.
 */
package com.quadavex.ssom.featureflags

interface FeatureFlagChangedInterface {
    fun onFeatureFlagChanged(featureFlag: FeatureFlagModel, enabled: Boolean)
    fun onFeatureFlagReset(featureFlag: FeatureFlagModel)
}
