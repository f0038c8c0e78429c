/*
 * Dagger module that binds LocalNotifications to LocalNotificationsImpl, so injecting the
 * interface gives the implementation built by its @Inject constructor.
 */
package com.quadavex.ssom.notifications

import dagger.Binds
import dagger.Module

@Module
abstract class LocalNotificationsModule {

    @Binds
    abstract fun bindLocalNotifications(localNotificationsImpl: LocalNotificationsImpl): LocalNotifications
}
