/*
 * Supplies a NetworkingDataProvider by resolving the application object from its provider and
 * passing it to ApplicationModule.provideNetworkDataProvider. A null result is rejected before it
 * is returned.
 */
package com.quadavex.ssom.application;

import com.quadavex.ssom.networking.NetworkingDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds NetworkingDataProvider from the QuadaVexApplication type rather than a plain Context,
 * so it needs that type to be bound.
 */
public final class ApplicationModule_ProvideNetworkDataProviderFactory implements Factory<NetworkingDataProvider> {
  private final ApplicationModule module;

  private final Provider<QuadaVexApplication> applicationProvider;

  public ApplicationModule_ProvideNetworkDataProviderFactory(ApplicationModule module,
      Provider<QuadaVexApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkingDataProvider get() {
    // The application provider is asked again on every call. Nothing is kept between calls apart
    // from the module and the provider.
    return provideNetworkDataProvider(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideNetworkDataProviderFactory create(
      ApplicationModule module, Provider<QuadaVexApplication> applicationProvider) {
    return new ApplicationModule_ProvideNetworkDataProviderFactory(module, applicationProvider);
  }

  /**
   * Static entry for callers that already hold the application instance and want the same module
   * call and null check without a Provider.
   */
  public static NetworkingDataProvider provideNetworkDataProvider(ApplicationModule instance,
      QuadaVexApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkDataProvider(application));
  }
}
