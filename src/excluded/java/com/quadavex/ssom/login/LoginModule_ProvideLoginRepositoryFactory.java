/*
 * Builds a LoginRepository from three inputs: a SharedPreferences, an EnvironmentManager and a
 * Context. get pulls one value from each provider and passes them to the static helper. The helper
 * calls LoginModule.provideLoginRepository and rejects a null result through Dagger's
 * Preconditions check. The constructor and create only store the module and providers, so nothing
 * is resolved until get runs.
 */
package com.quadavex.ssom.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.quadavex.ssom.networking.EnvironmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class LoginModule_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  private final LoginModule module;

  private final Provider<SharedPreferences> loginPreferencesProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<Context> contextProvider;

  public LoginModule_ProvideLoginRepositoryFactory(LoginModule module,
      Provider<SharedPreferences> loginPreferencesProvider,
      Provider<EnvironmentManager> environmentManagerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.loginPreferencesProvider = loginPreferencesProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginRepository get() {
    // Arguments are fetched left to right: preferences, then environment manager, then context.
    // All three are resolved again on every call.
    return provideLoginRepository(module, loginPreferencesProvider.get(), environmentManagerProvider.get(), contextProvider.get());
  }

  public static LoginModule_ProvideLoginRepositoryFactory create(LoginModule module,
      Provider<SharedPreferences> loginPreferencesProvider,
      Provider<EnvironmentManager> environmentManagerProvider, Provider<Context> contextProvider) {
    return new LoginModule_ProvideLoginRepositoryFactory(module, loginPreferencesProvider, environmentManagerProvider, contextProvider);
  }

  public static LoginRepository provideLoginRepository(LoginModule instance,
      SharedPreferences loginPreferences, EnvironmentManager environmentManager, Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a null repository
    // never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginRepository(loginPreferences, environmentManager, context));
  }
}
