/*
 * Builds EnvironmentManager for Dagger from four providers: context, shared preferences, the
 * networking data provider and the networking dependencies. get resolves each provider once per
 * call and passes the values to newInstance, which forwards them to the constructor in that same
 * order. create is the static way to build the factory, and newInstance serves callers that
 * already hold the values.
 */
package com.quadavex.ssom.networking;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentManager_Factory implements Factory<EnvironmentManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<NetworkingDataProvider> networkingDataProvider;

  private final Provider<NetworkingDepedencies> networkingDependenciesProvider;

  public EnvironmentManager_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NetworkingDataProvider> networkingDataProvider,
      Provider<NetworkingDepedencies> networkingDependenciesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.networkingDataProvider = networkingDataProvider;
    this.networkingDependenciesProvider = networkingDependenciesProvider;
  }

  @Override
  public EnvironmentManager get() {
    // Every get call resolves all four providers and constructs a new EnvironmentManager; whether
    // the inputs are shared depends only on what the providers return.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), networkingDataProvider.get(), networkingDependenciesProvider.get());
  }

  public static EnvironmentManager_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NetworkingDataProvider> networkingDataProvider,
      Provider<NetworkingDepedencies> networkingDependenciesProvider) {
    return new EnvironmentManager_Factory(contextProvider, sharedPreferencesProvider, networkingDataProvider, networkingDependenciesProvider);
  }

  public static EnvironmentManager newInstance(Context context,
      SharedPreferences sharedPreferences, NetworkingDataProvider networkingDataProvider,
      NetworkingDepedencies networkingDependencies) {
    return new EnvironmentManager(context, sharedPreferences, networkingDataProvider, networkingDependencies);
  }
}
