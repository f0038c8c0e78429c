/*
 * Sets the localNotifications field of a BootCompletedReceiver. On each call, injectMembers
 * fetches a LocalNotifications from the provider and hands it to the static
 * injectLocalNotifications, which assigns the field directly. That direct write needs the field to
 * be visible from this package rather than private.
 */
package com.quadavex.ssom.notifications.receiver;

import com.quadavex.ssom.notifications.LocalNotifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootCompletedReceiver_MembersInjector implements MembersInjector<BootCompletedReceiver> {
  private final Provider<LocalNotifications> localNotificationsProvider;

  public BootCompletedReceiver_MembersInjector(
      Provider<LocalNotifications> localNotificationsProvider) {
    this.localNotificationsProvider = localNotificationsProvider;
  }

  public static MembersInjector<BootCompletedReceiver> create(
      Provider<LocalNotifications> localNotificationsProvider) {
    return new BootCompletedReceiver_MembersInjector(localNotificationsProvider);
  }

  @Override
  public void injectMembers(BootCompletedReceiver instance) {
    injectLocalNotifications(instance, localNotificationsProvider.get());
  }

  public static void injectLocalNotifications(BootCompletedReceiver instance,
      LocalNotifications localNotifications) {
    instance.localNotifications = localNotifications;
  }
}
