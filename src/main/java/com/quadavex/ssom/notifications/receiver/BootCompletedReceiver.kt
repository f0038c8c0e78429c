/*
 * Receives a broadcast, logged as boot completion, and asks the injected LocalNotifications to
 * reschedule its notifications. Hilt fills in the field during super.onReceive, so that call has
 * to come first. The rescheduling runs in a coroutine on a fresh main scope that is not tied to
 * the receiver.
 */
package com.quadavex.ssom.notifications.receiver

import android.content.Context
import android.content.Intent
import android.util.Log
import com.quadavex.ssom.notifications.LocalNotifications
import com.quadavex.ssom.notifications.receiver.Hilt_BootCompletedReceiver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BootCompletedReceiver : Hilt_BootCompletedReceiver() {
    @Inject
    lateinit var localNotifications: LocalNotifications

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        Log.d("GameApp", "[Notifications] Boot completed, rescheduling notifications.")
        MainScope().launch {
            localNotifications.rescheduleNotifications()
        }
    }
}
