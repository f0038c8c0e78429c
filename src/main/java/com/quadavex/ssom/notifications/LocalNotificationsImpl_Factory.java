/*
 * Produces LocalNotificationsImpl objects from three dependencies: the Application, an
 * EnvironmentManager and a PreferenceDataStore. The constructor or create stores the providers,
 * and they are resolved only when get runs, so nothing is built until an instance is requested.
 * newInstance is the single path to the constructor and can also be called with ready values,
 * bypassing the providers.
 */
package com.quadavex.ssom.notifications;

import android.app.Application;

import com.quadavex.ssom.networking.EnvironmentManager;
import com.quadavex.ssom.prefsdata.PreferenceDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalNotificationsImpl_Factory implements Factory<LocalNotificationsImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<PreferenceDataStore> prefsDataStoreProvider;

  public LocalNotificationsImpl_Factory(Provider<Application> applicationProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<PreferenceDataStore> prefsDataStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.prefsDataStoreProvider = prefsDataStoreProvider;
  }

  @Override
  public LocalNotificationsImpl get() {
    // Arguments are evaluated left to right, so the application provider is resolved before the
    // other two, and each get call builds a new instance.
    return newInstance(applicationProvider.get(), environmentManagerProvider.get(), prefsDataStoreProvider.get());
  }

  public static LocalNotificationsImpl_Factory create(Provider<Application> applicationProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<PreferenceDataStore> prefsDataStoreProvider) {
    return new LocalNotificationsImpl_Factory(applicationProvider, environmentManagerProvider, prefsDataStoreProvider);
  }

  public static LocalNotificationsImpl newInstance(Application application,
      EnvironmentManager environmentManager, PreferenceDataStore prefsDataStore) {
    return new LocalNotificationsImpl(application, environmentManager, prefsDataStore);
  }
}
