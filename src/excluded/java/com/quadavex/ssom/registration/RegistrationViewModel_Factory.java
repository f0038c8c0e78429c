/*
 * Builds RegistrationViewModel instances from five held providers. get() pulls one value from each
 * provider and passes them to newInstance, which calls the view model's constructor in the order
 * user data, authentication, server data, event tracker, preferences. create is a static
 * alternative to the constructor, and newInstance can be used directly when the five dependencies
 * are already at hand. Each get() call builds a new view model.
 */
package com.quadavex.ssom.registration;

import s9.UserDataRepository;

import y8.AuthenticationRepository;

import R8.ServerDataRepository;

import u8.EventTracker;

import x8.AppPreferences;

public final class RegistrationViewModel_Factory implements X9.b_2 {
  private final Y9.a_2<UserDataRepository> userDataRepositoryProvider;

  private final Y9.a_2<AuthenticationRepository> authenticationRepositoryProvider;

  private final Y9.a_2<ServerDataRepository> serverDataRepositoryProvider;

  /**
   * This field is typed with u8.EventTracker from the imports, a different type from the
   * analytics.EventTracker that RegistrationActivity_MembersInjector injects.
   */
  private final Y9.a_2<EventTracker> eventTrackerProvider;

  private final Y9.a_2<AppPreferences> appPreferencesProvider;

  public RegistrationViewModel_Factory(Y9.a_2<UserDataRepository> userDataRepositoryProvider,
      Y9.a_2<AuthenticationRepository> authenticationRepositoryProvider,
      Y9.a_2<ServerDataRepository> serverDataRepositoryProvider,
      Y9.a_2<EventTracker> eventTrackerProvider,
      Y9.a_2<AppPreferences> appPreferencesProvider) {
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.serverDataRepositoryProvider = serverDataRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // Arguments are evaluated left to right, so the providers' get() calls run in
    // constructor-parameter order.
    return newInstance(userDataRepositoryProvider.get(), authenticationRepositoryProvider.get(), serverDataRepositoryProvider.get(), eventTrackerProvider.get(), appPreferencesProvider.get());
  }

  public static RegistrationViewModel_Factory create(
      Y9.a_2<UserDataRepository> userDataRepositoryProvider,
      Y9.a_2<AuthenticationRepository> authenticationRepositoryProvider,
      Y9.a_2<ServerDataRepository> serverDataRepositoryProvider,
      Y9.a_2<EventTracker> eventTrackerProvider,
      Y9.a_2<AppPreferences> appPreferencesProvider) {
    return new RegistrationViewModel_Factory(userDataRepositoryProvider, authenticationRepositoryProvider, serverDataRepositoryProvider, eventTrackerProvider, appPreferencesProvider);
  }

  /**
   * Takes ready values and bypasses the providers entirely.
   */
  public static RegistrationViewModel newInstance(UserDataRepository userDataRepository,
      AuthenticationRepository authenticationRepository,
      ServerDataRepository serverDataRepository, EventTracker eventTracker,
      AppPreferences appPreferences) {
    return new RegistrationViewModel(userDataRepository, authenticationRepository, serverDataRepository, eventTracker, appPreferences);
  }
}
