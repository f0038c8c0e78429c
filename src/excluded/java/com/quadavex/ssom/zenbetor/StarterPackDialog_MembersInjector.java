/*
 * Fills a StarterPackDialog's loginRepository and eventTracker fields from two providers fixed at
 * construction. injectMembers asks each provider for a value on every call and passes it to a
 * static setter, which writes the dialog's field directly. The static setters can also be called
 * on their own with a value already in hand.
 */
package com.quadavex.ssom.zenbetor;

import com.quadavex.ssom.firebase.Tracker;
import com.quadavex.ssom.login.LoginRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StarterPackDialog_MembersInjector implements MembersInjector<StarterPackDialog> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<Tracker> eventTrackerProvider;

  public StarterPackDialog_MembersInjector(Provider<LoginRepository> loginRepositoryProvider,
      Provider<Tracker> eventTrackerProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<StarterPackDialog> create(
      Provider<LoginRepository> loginRepositoryProvider, Provider<Tracker> eventTrackerProvider) {
    return new StarterPackDialog_MembersInjector(loginRepositoryProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(StarterPackDialog instance) {
    // The login repository is set before the tracker, and each get() runs at this moment, so if
    // the first provider throws, the tracker field is left as it was.
    injectLoginRepository(instance, loginRepositoryProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  public static void injectLoginRepository(StarterPackDialog instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void injectEventTracker(StarterPackDialog instance, Tracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
