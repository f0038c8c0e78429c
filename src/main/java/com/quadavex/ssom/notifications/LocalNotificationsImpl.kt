/*
 * Turns a server-provided notification schedule into a single AlarmManager alarm.
 * rescheduleNotifications gets the list from getLocalNotifications. That method takes the output
 * of loadNotificationsJson, which reads the cached JSON or fetches and caches a fresh copy. It
 * then sorts the entries, drops past ones and logs what remains. The first entry with text for the
 * default locale goes to scheduleNotification. Any load failure becomes an empty list, so earlier
 * alarms stay as they were.
 */
package com.quadavex.ssom.notifications

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.data.LocalNotificationV2
import com.quadavex.ssom.networking.data.NotificationScheduleResponse
import com.quadavex.ssom.notifications.receiver.ShowLocalNotificationReceiver
import com.quadavex.ssom.prefsdata.PreferenceDataStore
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Caches the fetched schedule in preferences for CHECK_INTERVAL_MILLIS and keeps one alarm per
 * title for the first upcoming entry that has text for the current locale.
 */
class LocalNotificationsImpl @Inject constructor(
    private val application: Application,
    private val environmentManager: EnvironmentManager,
    private val prefsDataStore: PreferenceDataStore) : LocalNotifications {

    /**
     * One lazily built Moshi instance serves both the cache read and the cache write, so both
     * sides use the same JSON mapping.
     */
    private val moshi: Moshi by lazy { Moshi.Builder().build() }

    private val alarmManager: AlarmManager by lazy {
        application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    override suspend fun rescheduleNotifications() {
        withContext(Dispatchers.IO) {
            Timber.d("[Notifications] Rescheduling notifications")
            // Only the first entry with text for the current locale, after sorting and dropping
            // past ones, is scheduled; if none qualifies, existing alarms are left untouched.
            val nextNotification = getLocalNotifications().firstOrNull { it.getNotificationForLocale(Locale.getDefault()) != null } ?: return@withContext
            scheduleNotification(nextNotification)
        }
    }

    private fun scheduleNotification(notification: LocalNotificationV2) {
        val appLocale = Locale.getDefault()
        val localizedNotification = notification.getNotificationForLocale(appLocale)
        if (localizedNotification == null) {
            Timber.d("[Notifications] No translation for notification. Skipping...")
            return
        }
        val intent = ShowLocalNotificationReceiver.create(application, localizedNotification.title, localizedNotification.message)
        // The request code is the title's hash code, so every entry with the same title maps to
        // the same PendingIntent slot and replaces the alarm already there.
        val pendingIntent = PendingIntent.getBroadcast(application, localizedNotification.title.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE)

        // The timestamp is in seconds and Date needs milliseconds, so 90 becomes 90000. The UTC
        // zone does not change the instant being compared or scheduled.
        val triggerDate = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            time = Date((1000 * notification.timestamp))
        }
        // This repeats the past-time check from getLocalNotifications at the moment of scheduling.
        // An entry that has already expired returns here before the existing alarm is cancelled.
        if (triggerDate.before(Calendar.getInstance())) return

        Timber.d("[Notifications] Scheduling notification `${localizedNotification.title}`, `${localizedNotification.message}` for: ${triggerDate.time.toLocaleString()}")
        // First cancel any previously scheduled alarm for this notification
        alarmManager.cancel(pendingIntent)
        // And now create a new one
        alarmManager.set(AlarmManager.RTC, triggerDate.timeInMillis, pendingIntent)
    }

    /**
     * sorted() uses LocalNotificationV2's own ordering. The also block only logs the entries and
     * passes the filtered list through unchanged.
     */
    private suspend fun getLocalNotifications(): List<LocalNotificationV2> {
        return loadNotificationsJson()
            .sorted()
            .filter { it.calendarTime.after(Calendar.getInstance()) }
            .also {
                it.forEach {
                    val timestamp = it.timestamp
                    val date = Date(it.timestamp * 1000).toGMTString()
                    val locale = Locale.getDefault()
                    val title = it.getNotificationForLocale(locale)?.title ?: ""
                    Timber.d("[Notifications] Found notification: $timestamp ($date), $title")
                }
            }
    }

    /**
     * The reified moshi.adapter<T>() extension requires opting in to ExperimentalStdlibApi.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun loadNotificationsJson(): List<LocalNotificationV2> = withContext(Dispatchers.IO) {
        try {
            val lastCheckTime = Date(prefsDataStore.getFirstPreference(LocalNotificationPrefs.LAST_CHECK))
            val now = Date()
            // The gap is the elapsed time in milliseconds since the last fetch. Because LAST_CHECK
            // defaults to 0, the first run sees the whole epoch as elapsed and fetches. A gap of
            // 100000 is below 259200000, so the cache is used.
            return@withContext (now.time - lastCheckTime.time).let {
                if (it < CHECK_INTERVAL_MILLIS) {
                    Timber.d("[Notifications] Using cached notifications (${it / 1000}/${CHECK_INTERVAL_MILLIS / 1000})")
                    val prefsNotificationJson = prefsDataStore.getFirstPreference(LocalNotificationPrefs.NOTIFICATIONS)
                    moshi.adapter<NotificationScheduleResponse>().fromJson(prefsNotificationJson)?.notifications.orEmpty()
                } else {
                    Timber.d("[Notifications] Fetching notifications from network")
                    val schedule = environmentManager.environment.getNotificationsSchedule()
                    // The JSON is written before LAST_CHECK. If the write throws, the timestamp
                    // does not advance and the next call fetches again.
                    prefsDataStore.putPreference(LocalNotificationPrefs.NOTIFICATIONS, moshi.adapter<NotificationScheduleResponse>().toJson(schedule))
                    prefsDataStore.putPreference(LocalNotificationPrefs.LAST_CHECK, now.time)
                    Timber.d("[Notifications] Cached notifications")
                    schedule.notifications
                }
            }
        } catch (e: Exception) {
            // Network, parse or storage errors all end here. The empty list makes
            // rescheduleNotifications return without touching any alarm.
            Timber.e(e)
            emptyList()
        }
    }

    companion object {
        // 3 days in ms
        private const val CHECK_INTERVAL_MILLIS = 259200000
    }
}
