/*
 * Supplies the SharedPreferences returned by ApplicationModule.provideTrackingPreferences. Each
 * get() call fetches a Context and passes it straight to that module method, which alone decides
 * the preferences opened.
 */
package com.quadavex.ssom.application;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTrackingPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideTrackingPreferencesFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideTrackingPreferences(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideTrackingPreferencesFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    // Equivalent to calling the constructor; no dependency is resolved until get() runs.
    return new ApplicationModule_ProvideTrackingPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideTrackingPreferences(ApplicationModule instance,
      Context context) {
    // A null from the module method throws a NullPointerException here rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingPreferences(context));
  }
}
