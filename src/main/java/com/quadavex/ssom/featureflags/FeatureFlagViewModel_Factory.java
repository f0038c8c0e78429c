/*
 * Builds FeatureFlagViewModel instances for Dagger. get takes a PreferenceDataStore from the
 * stored provider and passes it to newInstance, which calls the constructor. create builds the
 * factory from a provider.
 */
package com.quadavex.ssom.featureflags;

import com.quadavex.ssom.prefsdata.PreferenceDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeatureFlagViewModel_Factory implements Factory<FeatureFlagViewModel> {
  private final Provider<PreferenceDataStore> preferencesDataStoreProvider;

  public FeatureFlagViewModel_Factory(
      Provider<PreferenceDataStore> preferencesDataStoreProvider) {
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  @Override
  public FeatureFlagViewModel get() {
    // Each call builds a new view model and asks the provider again, so whether instances share
    // one store depends on how that provider is scoped.
    return newInstance(preferencesDataStoreProvider.get());
  }

  public static FeatureFlagViewModel_Factory create(
      Provider<PreferenceDataStore> preferencesDataStoreProvider) {
    return new FeatureFlagViewModel_Factory(preferencesDataStoreProvider);
  }

  public static FeatureFlagViewModel newInstance(PreferenceDataStore preferencesDataStore) {
    return new FeatureFlagViewModel(preferencesDataStore);
  }
}
