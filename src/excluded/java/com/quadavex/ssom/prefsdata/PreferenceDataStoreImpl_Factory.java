/*
 * Builds PreferenceDataStoreImpl objects for Dagger. get() takes the Application from the stored
 * provider when it is called and hands it to newInstance, which constructs a new store on every
 * call. create and the constructor only wrap the provider.
 */
package com.quadavex.ssom.prefsdata;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceDataStoreImpl_Factory implements Factory<PreferenceDataStoreImpl> {
  private final Provider<Application> applicationProvider;

  public PreferenceDataStoreImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferenceDataStoreImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static PreferenceDataStoreImpl_Factory create(
      Provider<Application> applicationProvider) {
    return new PreferenceDataStoreImpl_Factory(applicationProvider);
  }

  public static PreferenceDataStoreImpl newInstance(Application application) {
    return new PreferenceDataStoreImpl(application);
  }
}
