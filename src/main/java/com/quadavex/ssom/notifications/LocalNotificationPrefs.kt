/*
 * Preference keys and defaults for the notification cache: the time of the last schedule fetch in
 * epoch milliseconds, 0 if it has never run, and the stored schedule JSON.
 */
package com.quadavex.ssom.notifications

import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.quadavex.ssom.prefsdata.PreferenceData

object LocalNotificationPrefs {
    val LAST_CHECK = PreferenceData(longPreferencesKey("localNotificationsLastCheck"), 0L)
    val NOTIFICATIONS = PreferenceData(stringPreferencesKey("localNotifications"), "")
}
