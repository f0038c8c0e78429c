/*
 * Creates a FeedbackRequestViewModel from a PreferenceDataStore. get reads the store from the
 * provider at call time and passes it to newInstance, which builds a new view model each time.
 * create only wraps the provider in a new factory.
 */
package com.quadavex.ssom.reviewprompt;

import com.quadavex.ssom.prefsdata.PreferenceDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackRequestViewModel_Factory implements Factory<FeedbackRequestViewModel> {
  private final Provider<PreferenceDataStore> preferencesProvider;

  public FeedbackRequestViewModel_Factory(Provider<PreferenceDataStore> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FeedbackRequestViewModel get() {
    return newInstance(preferencesProvider.get());
  }

  public static FeedbackRequestViewModel_Factory create(
      Provider<PreferenceDataStore> preferencesProvider) {
    return new FeedbackRequestViewModel_Factory(preferencesProvider);
  }

  public static FeedbackRequestViewModel newInstance(PreferenceDataStore preferences) {
    return new FeedbackRequestViewModel(preferences);
  }
}
