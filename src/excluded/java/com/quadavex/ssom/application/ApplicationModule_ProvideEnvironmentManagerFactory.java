/*
 * Supplies an EnvironmentManager by resolving a Context, a SharedPreferences, a
 * NetworkingDataProvider and a NetworkingDepedencies from their providers and handing them to
 * ApplicationModule.provideEnvironmentManager. The instance path is create or the constructor,
 * then get(). The static provideEnvironmentManager performs the same module call for callers that
 * already hold the four values. Nothing is cached in this class, so every get() calls the module
 * method again unless the providers or a caller above scope the result.
 */
package com.quadavex.ssom.application;

import android.content.Context;
import android.content.SharedPreferences;

import com.quadavex.ssom.networking.EnvironmentManager;
import com.quadavex.ssom.networking.NetworkingDataProvider;
import com.quadavex.ssom.networking.NetworkingDepedencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideEnvironmentManagerFactory implements Factory<EnvironmentManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<NetworkingDataProvider> networkingDataProvider;

  private final Provider<NetworkingDepedencies> networkingDepedenciesProvider;

  public ApplicationModule_ProvideEnvironmentManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NetworkingDataProvider> networkingDataProvider,
      Provider<NetworkingDepedencies> networkingDepedenciesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.networkingDataProvider = networkingDataProvider;
    this.networkingDepedenciesProvider = networkingDepedenciesProvider;
  }

  @Override
  public EnvironmentManager get() {
    // Java evaluates arguments left to right, so the providers are asked in the order context,
    // preferences, data provider, then dependencies. If one of them throws, the later ones are
    // never asked.
    return provideEnvironmentManager(module, contextProvider.get(), sharedPreferencesProvider.get(), networkingDataProvider.get(), networkingDepedenciesProvider.get());
  }

  public static ApplicationModule_ProvideEnvironmentManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NetworkingDataProvider> networkingDataProvider,
      Provider<NetworkingDepedencies> networkingDepedenciesProvider) {
    return new ApplicationModule_ProvideEnvironmentManagerFactory(module, contextProvider, sharedPreferencesProvider, networkingDataProvider, networkingDepedenciesProvider);
  }

  public static EnvironmentManager provideEnvironmentManager(ApplicationModule instance,
      Context context, SharedPreferences sharedPreferences,
      NetworkingDataProvider networkingDataProvider,
      NetworkingDepedencies networkingDepedencies) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null never reaches callers of get().
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentManager(context, sharedPreferences, networkingDataProvider, networkingDepedencies));
  }
}
