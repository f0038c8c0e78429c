/*
 * Supplies a Tracker built by ApplicationModule.provideTracker from a SharedPreferences and a
 * FirebaseAnalytics instance, both resolved from providers when get() runs. The static
 * provideTracker performs the same delegation for callers that already hold both values.
 */
package com.quadavex.ssom.application;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quadavex.ssom.firebase.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final ApplicationModule module;

  /**
   * Any SharedPreferences binding fits this provider's type. Which one arrives depends on how the
   * factory is created, and nothing here checks it.
   */
  private final Provider<SharedPreferences> trackingPreferencesProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public ApplicationModule_ProvideTrackerFactory(ApplicationModule module,
      Provider<SharedPreferences> trackingPreferencesProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.module = module;
    this.trackingPreferencesProvider = trackingPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Tracker get() {
    // Preferences are resolved before analytics, and both are resolved again on every call.
    return provideTracker(module, trackingPreferencesProvider.get(), analyticsProvider.get());
  }

  public static ApplicationModule_ProvideTrackerFactory create(ApplicationModule module,
      Provider<SharedPreferences> trackingPreferencesProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new ApplicationModule_ProvideTrackerFactory(module, trackingPreferencesProvider, analyticsProvider);
  }

  public static Tracker provideTracker(ApplicationModule instance,
      SharedPreferences trackingPreferences, FirebaseAnalytics analytics) {
    // A null from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTracker(trackingPreferences, analytics));
  }
}
