/*
 * Supplies a QuadaVexStore by resolving the application, an EnvironmentManager, a
 * SharedPreferences and a CoroutineScope, then calling ApplicationModule.provideQuadaVexStore with
 * them. create and the constructor only store the providers, so no dependency is resolved until
 * get() runs. The static provideQuadaVexStore applies the same module call and null check to
 * values a caller already holds.
 */
package com.quadavex.ssom.application;

import android.content.SharedPreferences;

import com.quadavex.ssom.networking.EnvironmentManager;
import com.quadavex.ssom.store.QuadaVexStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * QuadaVexStore needs four inputs, one of them an EnvironmentManager. Each get() therefore also
 * resolves that manager through its own provider.
 */
public final class ApplicationModule_ProvideQuadaVexStoreFactory implements Factory<QuadaVexStore> {
  private final ApplicationModule module;

  private final Provider<QuadaVexApplication> applicationProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public ApplicationModule_ProvideQuadaVexStoreFactory(ApplicationModule module,
      Provider<QuadaVexApplication> applicationProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<SharedPreferences> prefsProvider, Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.prefsProvider = prefsProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public QuadaVexStore get() {
    // The four providers are asked left to right in this order: application, environment manager,
    // preferences, scope. Nothing here caches the store, so two get() calls invoke the module
    // method twice unless a provider or a caller above scopes the result.
    return provideQuadaVexStore(module, applicationProvider.get(), environmentManagerProvider.get(), prefsProvider.get(), scopeProvider.get());
  }

  public static ApplicationModule_ProvideQuadaVexStoreFactory create(ApplicationModule module,
      Provider<QuadaVexApplication> applicationProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<SharedPreferences> prefsProvider, Provider<CoroutineScope> scopeProvider) {
    return new ApplicationModule_ProvideQuadaVexStoreFactory(module, applicationProvider, environmentManagerProvider, prefsProvider, scopeProvider);
  }

  public static QuadaVexStore provideQuadaVexStore(ApplicationModule instance,
      QuadaVexApplication application, EnvironmentManager environmentManager,
      SharedPreferences prefs, CoroutineScope scope) {
    // Throws a NullPointerException instead of returning a null store.
    return Preconditions.checkNotNullFromProvides(instance.provideQuadaVexStore(application, environmentManager, prefs, scope));
  }
}
