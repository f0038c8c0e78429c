package com.quadavex.ssom.notifications

import android.app.Application
import android.app.NotificationManager
import android.app.Service
import app.remoteconfig.FirebaseServiceInjector
import com.quadavex.ssom.firebase.AppFirebaseMessagingService
import com.quadavex.ssom.notifications.receiver.BootCompletedReceiver
import com.quadavex.ssom.notifications.receiver.BootCompletedReceiver_GeneratedInjector
import com.quadavex.ssom.notifications.receiver.BootCompletedReceiver_MembersInjector
import com.quadavex.ssom.notifications.receiver.ShowLocalNotificationReceiver
import com.quadavex.ssom.notifications.receiver.ShowLocalNotificationReceiver_GeneratedInjector
import com.quadavex.ssom.notifications.receiver.ShowLocalNotificationReceiver_MembersInjector
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application of the push and local-notification tests: its component injects the receivers
 * and the push service through their Hilt bases, as the program's application component does,
 * with the parts a test sets.
 */
class NotifyTestApp : Application(), GeneratedComponentManager<Any> {
    lateinit var localNotifications: LocalNotifications
    private val component = Component()

    override fun generatedComponent(): Any = component

    inner class Component : GeneratedComponent, BootCompletedReceiver_GeneratedInjector, ShowLocalNotificationReceiver_GeneratedInjector,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint {
        override fun injectBootCompletedReceiver(receiver: BootCompletedReceiver) =
            BootCompletedReceiver_MembersInjector.injectLocalNotifications(receiver, localNotifications)

        override fun injectShowLocalNotificationReceiver(receiver: ShowLocalNotificationReceiver) =
            ShowLocalNotificationReceiver_MembersInjector.injectLocalNotifications(receiver, localNotifications)

        override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
            override fun service(service: Service): ServiceComponentBuilder = this
            override fun build(): ServiceComponent = ServiceInjector()
        }
    }

    inner class ServiceInjector : ServiceComponent, FirebaseServiceInjector {
        override fun injectFirebaseService(appFirebaseMessagingService: AppFirebaseMessagingService) {
            appFirebaseMessagingService.notificationManager = getSystemService(NotificationManager::class.java)!!
        }
    }
}
