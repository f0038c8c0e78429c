/*
 * Fills in a LobbyActivity's dependencies by assigning its fields directly rather than through a
 * constructor, so the activity can be created by the platform first and completed afterwards. An
 * injector is built from five providers, through the constructor or create. injectMembers pulls
 * one instance from each provider and writes it through the matching static inject method. The
 * static methods can also be called alone with an instance already in hand. The assigned fields
 * must be visible to this class within the same package.
 */
package com.quadavex.ssom.lobby;

import com.quadavex.ssom.drawables.ThemeProvider;
import com.quadavex.ssom.firebase.Tracker;
import com.quadavex.ssom.login.LoginRepository;
import com.quadavex.ssom.networking.EnvironmentManager;
import com.quadavex.ssom.reviewprompt.ZendeskManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LobbyActivity_MembersInjector implements MembersInjector<LobbyActivity> {
  /**
   * Providers are stored unresolved, and no dependency is obtained until injectMembers runs.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<Tracker> eventTrackerProvider;

  private final Provider<ZendeskManager> zendeskManagerProvider;

  private final Provider<ThemeProvider> themeProvider;

  public LobbyActivity_MembersInjector(Provider<LoginRepository> loginRepositoryProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<Tracker> eventTrackerProvider, Provider<ZendeskManager> zendeskManagerProvider,
      Provider<ThemeProvider> themeProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.zendeskManagerProvider = zendeskManagerProvider;
    this.themeProvider = themeProvider;
  }

  public static MembersInjector<LobbyActivity> create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<Tracker> eventTrackerProvider, Provider<ZendeskManager> zendeskManagerProvider,
      Provider<ThemeProvider> themeProvider) {
    return new LobbyActivity_MembersInjector(loginRepositoryProvider, environmentManagerProvider, eventTrackerProvider, zendeskManagerProvider, themeProvider);
  }

  @Override
  public void injectMembers(LobbyActivity instance) {
    // Each get() is called at injection time, in this order; whether a fresh or shared instance
    // comes back depends on how each provider was bound. Calling injectMembers twice reassigns all
    // five fields.
    injectLoginRepository(instance, loginRepositoryProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectZendeskManager(instance, zendeskManagerProvider.get());
    injectThemeProvider(instance, themeProvider.get());
  }

  /**
   * This is a plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectLoginRepository(LobbyActivity instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void injectEnvironmentManager(LobbyActivity instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void injectEventTracker(LobbyActivity instance, Tracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectZendeskManager(LobbyActivity instance, ZendeskManager zendeskManager) {
    instance.zendeskManager = zendeskManager;
  }

  public static void injectThemeProvider(LobbyActivity instance, ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
