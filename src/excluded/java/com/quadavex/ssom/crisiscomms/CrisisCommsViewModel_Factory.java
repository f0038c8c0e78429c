/*
 * Builds CrisisCommsViewModel instances for the injection graph from two providers. get resolves a
 * Resources and a PreferenceDataStore, then newInstance wraps the Resources in a new
 * CrisisMessageProvider and passes it, after the data store, to the view model constructor.
 */
package com.quadavex.ssom.crisiscomms;

import android.content.res.Resources;

import app.crisis.CrisisMessageProvider;

import com.quadavex.ssom.prefsdata.PreferenceDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrisisCommsViewModel_Factory implements Factory<CrisisCommsViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<PreferenceDataStore> preferenceDataStoreProvider;

  public CrisisCommsViewModel_Factory(Provider<Resources> resourcesProvider,
      Provider<PreferenceDataStore> preferenceDataStoreProvider) {
    this.resourcesProvider = resourcesProvider;
    this.preferenceDataStoreProvider = preferenceDataStoreProvider;
  }

  @Override
  public CrisisCommsViewModel get() {
    // Both providers are asked again on every call, so whether instances are shared depends on how
    // those providers are scoped.
    return newInstance(resourcesProvider.get(), preferenceDataStoreProvider.get());
  }

  public static CrisisCommsViewModel_Factory create(Provider<Resources> resourcesProvider,
      Provider<PreferenceDataStore> preferenceDataStoreProvider) {
    return new CrisisCommsViewModel_Factory(resourcesProvider, preferenceDataStoreProvider);
  }

  public static CrisisCommsViewModel newInstance(Resources resources,
      PreferenceDataStore preferenceDataStore) {
    // Each view model gets its own CrisisMessageProvider, and the constructor takes the data store
    // first, the reverse of this method's parameter order.
    return new CrisisCommsViewModel(preferenceDataStore, new CrisisMessageProvider(resources));
  }
}
