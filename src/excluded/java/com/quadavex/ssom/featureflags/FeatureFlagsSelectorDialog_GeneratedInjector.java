/*
 * Declares the single entry point that injects dependencies into a FeatureFlagsSelectorDialog
 * instance.
 */
package com.quadavex.ssom.featureflags;

public interface FeatureFlagsSelectorDialog_GeneratedInjector {
  void injectFeatureFlagsSelectorDialog(FeatureFlagsSelectorDialog featureFlagsSelectorDialog);
}
