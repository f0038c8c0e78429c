/*
 * Supplies NetworkingDepedencies by taking a ConnectivityManager from its provider and passing it
 * to ApplicationModule.provideNetworkingDependencies. The same type is one of the four inputs of
 * the EnvironmentManager factory.
 */
package com.quadavex.ssom.application;

import android.net.ConnectivityManager;

import com.quadavex.ssom.networking.NetworkingDepedencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNetworkingDependenciesFactory implements Factory<NetworkingDepedencies> {
  private final ApplicationModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public ApplicationModule_ProvideNetworkingDependenciesFactory(ApplicationModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkingDepedencies get() {
    // A ConnectivityManager is fetched on each call. If its provider throws, the module method is
    // never reached.
    return provideNetworkingDependencies(module, connectivityManagerProvider.get());
  }

  public static ApplicationModule_ProvideNetworkingDependenciesFactory create(
      ApplicationModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new ApplicationModule_ProvideNetworkingDependenciesFactory(module, connectivityManagerProvider);
  }

  public static NetworkingDepedencies provideNetworkingDependencies(ApplicationModule instance,
      ConnectivityManager connectivityManager) {
    // A null from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkingDependencies(connectivityManager));
  }
}
