package com.quadavex.ssom.notifications.receiver

import android.content.Context
import android.content.Intent
import android.util.Log
import B9.NotificationHelper
import C9.Hilt_BootCompletedReceiver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BootCompletedReceiver : Hilt_BootCompletedReceiver() {
    @Inject
    lateinit var notificationHelper: NotificationHelper

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        Log.d("GameApp", "[Notifications] Boot completed, rescheduling notifications.")
        MainScope().launch {
            notificationHelper.rescheduleNotifications()
        }
    }
}
