/*
 * Sets five dependency fields on a RegistrationActivity. The constructor keeps one provider per
 * field, and injectMembers asks each provider for a value and writes it through the matching
 * static setter. The setters can also be called on their own with a ready value. They assign the
 * fields directly, so those fields cannot be private and are overwritten on each call.
 */
package com.quadavex.ssom.registration;

import com.quadavex.ssom.common.navigation.Navigator;
import com.quadavex.ssom.networking.EnvironmentManager;

import analytics.EventTracker;

import buildinfo.BuildDetails;

import com.squareup.moshi.Moshi;

public final class RegistrationActivity_MembersInjector implements M9.a_2<RegistrationActivity> {
  private final Y9.a_2<EnvironmentManager> environmentManagerProvider;

  private final Y9.a_2<BuildDetails> buildDetailsProvider;

  private final Y9.a_2<EventTracker> eventTrackerProvider;

  private final Y9.a_2<Navigator> navigatorProvider;

  private final Y9.a_2<Moshi> moshiProvider;

  public RegistrationActivity_MembersInjector(
      Y9.a_2<EnvironmentManager> environmentManagerProvider,
      Y9.a_2<BuildDetails> buildDetailsProvider, Y9.a_2<EventTracker> eventTrackerProvider,
      Y9.a_2<Navigator> navigatorProvider, Y9.a_2<Moshi> moshiProvider) {
    this.environmentManagerProvider = environmentManagerProvider;
    this.buildDetailsProvider = buildDetailsProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.navigatorProvider = navigatorProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Static entry point equivalent to the constructor that returns the injector typed as M9.a_2
   * rather than as this class.
   */
  public static M9.a_2<RegistrationActivity> create(
      Y9.a_2<EnvironmentManager> environmentManagerProvider,
      Y9.a_2<BuildDetails> buildDetailsProvider, Y9.a_2<EventTracker> eventTrackerProvider,
      Y9.a_2<Navigator> navigatorProvider, Y9.a_2<Moshi> moshiProvider) {
    return new RegistrationActivity_MembersInjector(environmentManagerProvider, buildDetailsProvider, eventTrackerProvider, navigatorProvider, moshiProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // Each provider's get() is called once per injectMembers call, in this order, right before its
    // value is stored.
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectBuildDetailsProvider(instance, buildDetailsProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectMoshi(instance, moshiProvider.get());
  }

  public static void injectEnvironmentManager(RegistrationActivity instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void injectBuildDetailsProvider(RegistrationActivity instance,
      BuildDetails buildDetailsProvider) {
    // The field is named buildDetailsProvider but holds a BuildDetails value, not a provider.
    instance.buildDetailsProvider = buildDetailsProvider;
  }

  public static void injectEventTracker(RegistrationActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectNavigator(RegistrationActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * The field is named moshi and typed Moshi.
   */
  public static void injectMoshi(RegistrationActivity instance, Moshi moshi) {
    instance.moshi = moshi;
  }
}
