/*
 * Fills the seven dependency fields of QuadaVexApplicationImpl from Dagger providers. A component
 * builds one injector with create, then calls injectMembers on the application instance, which
 * pulls each value from its provider in a fixed order and hands it to a static setter. The static
 * setters can also be called alone to set a single field. Fields are assigned directly, so they
 * must be accessible from this package.
 */
package com.quadavex.ssom.application;

import com.quadavex.ssom.firebase.Tracker;
import com.quadavex.ssom.login.LoginRepository;
import com.quadavex.ssom.networking.EnvironmentManager;
import com.quadavex.ssom.notifications.LocalNotifications;
import com.quadavex.ssom.reviewprompt.ZendeskManager;
import com.quadavex.ssom.store.QuadaVexStore;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class QuadaVexApplicationImpl_MembersInjector implements MembersInjector<QuadaVexApplicationImpl> {
  /**
   * One provider per injected field; whether each get call returns a shared or a fresh instance
   * depends on how that binding is scoped, not on this class.
   */
  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<Tracker> eventTrackerProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<QuadaVexStore> quadaVexStoreProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<LocalNotifications> localNotificationsProvider;

  private final Provider<ZendeskManager> zendeskManagerProvider;

  public QuadaVexApplicationImpl_MembersInjector(
      Provider<EnvironmentManager> environmentManagerProvider, Provider<Tracker> eventTrackerProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<QuadaVexStore> quadaVexStoreProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<LocalNotifications> localNotificationsProvider,
      Provider<ZendeskManager> zendeskManagerProvider) {
    this.environmentManagerProvider = environmentManagerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.appScopeProvider = appScopeProvider;
    this.quadaVexStoreProvider = quadaVexStoreProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.localNotificationsProvider = localNotificationsProvider;
    this.zendeskManagerProvider = zendeskManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, argument for argument.
   */
  public static MembersInjector<QuadaVexApplicationImpl> create(
      Provider<EnvironmentManager> environmentManagerProvider, Provider<Tracker> eventTrackerProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<QuadaVexStore> quadaVexStoreProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<LocalNotifications> localNotificationsProvider,
      Provider<ZendeskManager> zendeskManagerProvider) {
    return new QuadaVexApplicationImpl_MembersInjector(environmentManagerProvider, eventTrackerProvider, appScopeProvider, quadaVexStoreProvider, loginRepositoryProvider, localNotificationsProvider, zendeskManagerProvider);
  }

  /**
   * Assigns fields in declaration order, one provider call each; if a provider's get throws, the
   * fields after it are left as they were.
   */
  @Override
  public void injectMembers(QuadaVexApplicationImpl instance) {
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectAppScope(instance, appScopeProvider.get());
    injectQuadaVexStore(instance, quadaVexStoreProvider.get());
    injectLoginRepository(instance, loginRepositoryProvider.get());
    injectLocalNotifications(instance, localNotificationsProvider.get());
    injectZendeskManager(instance, zendeskManagerProvider.get());
  }

  /**
   * Each static setter writes one field without consulting any provider.
   */
  public static void injectEnvironmentManager(QuadaVexApplicationImpl instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void injectEventTracker(QuadaVexApplicationImpl instance, Tracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  /**
   * The qualifier means the scope comes from the CoroutineScope binding named "mainscope" rather
   * than from an unqualified CoroutineScope binding.
   */
  @Named("mainscope")
  public static void injectAppScope(QuadaVexApplicationImpl instance, CoroutineScope appScope) {
    instance.appScope = appScope;
  }

  public static void injectQuadaVexStore(QuadaVexApplicationImpl instance,
      QuadaVexStore quadaVexStore) {
    instance.quadaVexStore = quadaVexStore;
  }

  public static void injectLoginRepository(QuadaVexApplicationImpl instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void injectLocalNotifications(QuadaVexApplicationImpl instance,
      LocalNotifications localNotifications) {
    instance.localNotifications = localNotifications;
  }

  public static void injectZendeskManager(QuadaVexApplicationImpl instance,
      ZendeskManager zendeskManager) {
    instance.zendeskManager = zendeskManager;
  }
}
