/*
 * Builds ZenbeTorViewModel instances from three providers: an authentication repository, an
 * environment manager and a store. get() pulls one value from each provider in constructor order
 * and passes them to newInstance, the only place here that calls the constructor. create() only
 * wraps the providers without resolving any of them.
 */
package com.quadavex.ssom.zenbetor;

import com.quadavex.ssom.networking.EnvironmentManager;

import repository.AuthenticationRepository;
import store.QuadaVexStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ZenbeTorViewModel; every get() call builds a new view model rather
 * than returning a shared one.
 */
public final class ZenbeTorViewModel_Factory implements Factory<ZenbeTorViewModel> {
  private final Provider<AuthenticationRepository> loginRepositoryProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<QuadaVexStore> quadaVexStoreProvider;

  public ZenbeTorViewModel_Factory(Provider<AuthenticationRepository> loginRepositoryProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<QuadaVexStore> quadaVexStoreProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.quadaVexStoreProvider = quadaVexStoreProvider;
  }

  @Override
  public ZenbeTorViewModel get() {
    // Providers are resolved here on each call, not in the constructor, so every view model gets
    // whatever the providers supply at the time it is built.
    return newInstance(loginRepositoryProvider.get(), environmentManagerProvider.get(), quadaVexStoreProvider.get());
  }

  public static ZenbeTorViewModel_Factory create(
      Provider<AuthenticationRepository> loginRepositoryProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<QuadaVexStore> quadaVexStoreProvider) {
    return new ZenbeTorViewModel_Factory(loginRepositoryProvider, environmentManagerProvider, quadaVexStoreProvider);
  }

  /**
   * Static and free of providers, so any caller holding the three resolved values can build a view
   * model directly.
   */
  public static ZenbeTorViewModel newInstance(AuthenticationRepository loginRepository,
      EnvironmentManager environmentManager, QuadaVexStore quadaVexStore) {
    return new ZenbeTorViewModel(loginRepository, environmentManager, quadaVexStore);
  }
}
