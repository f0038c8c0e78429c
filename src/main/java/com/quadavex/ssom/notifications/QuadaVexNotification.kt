/*
 * Builds a notification builder with the app's small icon, its pink accent colour, and the title
 * and message. The message appears both as short text and as expanded big text, and the
 * notification dismisses itself when tapped. The channel id is a string resource resolved through
 * the context, so the channel has to be registered under that resolved string.
 */
package com.quadavex.ssom.notifications

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.quadavex.ssom.R

fun getPreconfiguredQuadaVexNotification(context: Context, title: String, message: String, @StringRes channelId: Int): NotificationCompat.Builder {
    return NotificationCompat
        .Builder(context, context.getString(channelId))
        .setSmallIcon(R.drawable.ic_notification_logo2)
        .setColor(context.getColor(R.color.ss_main_pink))
        .setContentTitle(title)
        .setContentText(message)
        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setAutoCancel(true)
}
