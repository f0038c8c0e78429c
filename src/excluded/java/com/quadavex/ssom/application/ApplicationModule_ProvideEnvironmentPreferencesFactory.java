/*
 * Supplies the SharedPreferences returned by ApplicationModule.provideEnvironmentPreferences. Each
 * get() call resolves a Context and passes it to that module method, which alone decides which
 * preferences are opened.
 */
package com.quadavex.ssom.application;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideEnvironmentPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideEnvironmentPreferencesFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideEnvironmentPreferences(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideEnvironmentPreferencesFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideEnvironmentPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideEnvironmentPreferences(ApplicationModule instance,
      Context context) {
    // A null from the module method becomes a NullPointerException here instead of a null binding
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentPreferences(context));
  }
}
