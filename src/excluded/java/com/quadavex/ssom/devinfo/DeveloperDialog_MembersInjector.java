/*
 * Fills the injected fields of DeveloperDialog. injectMembers pulls an EnvironmentManager and a
 * PreferenceDataStore from their providers and writes each into the dialog through the static
 * setters. Other code can also call those setters directly with ready-made values.
 */
package com.quadavex.ssom.devinfo;

import com.quadavex.ssom.networking.EnvironmentManager;
import com.quadavex.ssom.prefsdata.PreferenceDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeveloperDialog_MembersInjector implements MembersInjector<DeveloperDialog> {
  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<PreferenceDataStore> preferencesDataStoreProvider;

  public DeveloperDialog_MembersInjector(Provider<EnvironmentManager> environmentManagerProvider,
      Provider<PreferenceDataStore> preferencesDataStoreProvider) {
    this.environmentManagerProvider = environmentManagerProvider;
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  public static MembersInjector<DeveloperDialog> create(
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<PreferenceDataStore> preferencesDataStoreProvider) {
    return new DeveloperDialog_MembersInjector(environmentManagerProvider, preferencesDataStoreProvider);
  }

  @Override
  public void injectMembers(DeveloperDialog instance) {
    // Each call fetches values from the providers again, so injecting twice reassigns both fields;
    // the environment manager is always set before the data store.
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectPreferencesDataStore(instance, preferencesDataStoreProvider.get());
  }

  /**
   * Assigns the field directly, so DeveloperDialog must keep environmentManager visible within
   * this package.
   */
  public static void injectEnvironmentManager(DeveloperDialog instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void injectPreferencesDataStore(DeveloperDialog instance,
      PreferenceDataStore preferencesDataStore) {
    instance.preferencesDataStore = preferencesDataStore;
  }
}
