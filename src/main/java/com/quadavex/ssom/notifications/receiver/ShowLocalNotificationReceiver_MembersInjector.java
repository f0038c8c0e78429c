/*
 * Sets the localNotifications field of a ShowLocalNotificationReceiver. The provider is held from
 * construction, and each injectMembers call obtains a value from it and passes it to
 * injectLocalNotifications, which writes the field directly. That static method can also be used
 * alone to set a given LocalNotifications, and the field must be non-private for the write to
 * compile.
 */
package com.quadavex.ssom.notifications.receiver;

import com.quadavex.ssom.notifications.LocalNotifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowLocalNotificationReceiver_MembersInjector implements MembersInjector<ShowLocalNotificationReceiver> {
  private final Provider<LocalNotifications> localNotificationsProvider;

  public ShowLocalNotificationReceiver_MembersInjector(
      Provider<LocalNotifications> localNotificationsProvider) {
    this.localNotificationsProvider = localNotificationsProvider;
  }

  public static MembersInjector<ShowLocalNotificationReceiver> create(
      Provider<LocalNotifications> localNotificationsProvider) {
    return new ShowLocalNotificationReceiver_MembersInjector(localNotificationsProvider);
  }

  @Override
  public void injectMembers(ShowLocalNotificationReceiver instance) {
    injectLocalNotifications(instance, localNotificationsProvider.get());
  }

  public static void injectLocalNotifications(ShowLocalNotificationReceiver instance,
      LocalNotifications localNotifications) {
    instance.localNotifications = localNotifications;
  }
}
