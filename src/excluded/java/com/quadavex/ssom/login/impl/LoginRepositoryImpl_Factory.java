/*
 * Builds LoginRepositoryImpl for Dagger from three providers. get pulls one value from each
 * provider and hands them to newInstance, which passes login preferences, environment manager and
 * context to the constructor in that order. create is the static way to build the factory, and
 * newInstance can be called on its own when the values are already at hand.
 */
package com.quadavex.ssom.login.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.quadavex.ssom.networking.EnvironmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  private final Provider<SharedPreferences> loginPreferencesProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<Context> contextProvider;

  public LoginRepositoryImpl_Factory(
      Provider<SharedPreferences> loginPreferencesProvider,
      Provider<EnvironmentManager> environmentManagerProvider, Provider<Context> contextProvider) {
    this.loginPreferencesProvider = loginPreferencesProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    // Providers are resolved on each get call, not when the factory is built, and each call
    // constructs a new repository.
    return newInstance(loginPreferencesProvider.get(), environmentManagerProvider.get(), contextProvider.get());
  }

  public static LoginRepositoryImpl_Factory create(
      Provider<SharedPreferences> loginPreferencesProvider,
      Provider<EnvironmentManager> environmentManagerProvider, Provider<Context> contextProvider) {
    return new LoginRepositoryImpl_Factory(loginPreferencesProvider, environmentManagerProvider, contextProvider);
  }

  public static LoginRepositoryImpl newInstance(SharedPreferences loginPreferences,
      EnvironmentManager environmentManager, Context context) {
    return new LoginRepositoryImpl(loginPreferences, environmentManager, context);
  }
}
