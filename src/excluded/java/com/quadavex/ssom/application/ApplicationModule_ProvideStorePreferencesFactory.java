/*
 * Supplies the SharedPreferences produced by ApplicationModule.provideStorePreferences from a
 * Context fetched on each get() call. It has the same shape as the environment and tracking
 * preference factories, and only the module method decides which preferences it opens.
 */
package com.quadavex.ssom.application;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideStorePreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideStorePreferencesFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideStorePreferences(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideStorePreferencesFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideStorePreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideStorePreferences(ApplicationModule instance,
      Context context) {
    // A null SharedPreferences from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideStorePreferences(context));
  }
}
