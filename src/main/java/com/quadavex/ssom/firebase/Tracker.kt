/*
 * Sends Firebase Analytics events for app milestones and user actions, and keeps one-time flags
 * and timestamps in the injected SharedPreferences. startTracking stores the first-launch date,
 * and later milestone methods report seconds elapsed since it through formattedDate and
 * timeElapsed. Flags keyed in the companion default to true when absent, so each "first" event
 * fires until its flag is written false. The sign-up success flag set by signupSuccess is read by
 * isNewUser and cleared by the first login. Every event except those sent through track is also
 * echoed to Timber by log.
 */
package com.quadavex.ssom.firebase

import android.content.SharedPreferences
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.quadavex.ssom.networking.LanguageCodeMapper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

class Tracker(private val firebaseAnalytics: FirebaseAnalytics, private val trackingPreferences: SharedPreferences) {

    /**
     * The "...Event" constants are Firebase event names; the "...Key" constants are preference
     * keys, so renaming a key makes the related first-time events fire again on installed apps.
     */
    companion object {
        const val tapEvent = "tap"
        const val openViewEvent = "open"

        const val firstLaunchEvent = "ssom_first_launch"
        const val firstLoginEvent = "ssom_first_login"
        const val firstStartGameEvent = "ssom_first_start_game"
        const val firstPatchFinishedEvent = "ssom_first_patch_finished"
        const val firstSignupInitEvent = "ssom_first_signup_init"
        const val firstSignupSuccessEvent = "ssom_first_signup_success"

        const val loginEvent = "login"
        const val logoutEvent = "logout"
        const val patchStartEvent = "patch_started"
        const val patchFinishedEvent = "patch_finished"
        const val garlaDorPurchaseEvent = "stable_care_purchase"

        const val firstLaunchKey = "first-launch"
        const val firstStartGameKey = "first-start-game"
        const val firstPatchKey = "first-patch"
        const val firstSignupInitKey = "first-signup-init"
        const val firstSignupSuccessKey = "first-signup-success"
        const val firstLoginKey = "first-login"
        const val firstDateKey = "first-date"
        const val patchStartedDateKey = "patch-started-date"
        const val patchSFinishedDateKey = "patch-finished-date"

        /**
         * The same pattern is used both to write and to parse stored timestamps, so changing it
         * leaves dates stored earlier unparseable by timeElapsed.
         */
        const val iso8601 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    }

    // Launch

    fun startTracking() {
        // An absent key reads as true, so only the very first call runs this block; the stored
        // false stops every later call from doing anything.
        if (trackingPreferences.getBoolean(firstLaunchKey, true)) {

            val date = formattedDate(Calendar.getInstance().time)
            val bundle = Bundle().apply { putString("date", date) }

            log("startTracking", bundle)

            firebaseAnalytics.logEvent(firstLaunchEvent, bundle)
            log(firstLaunchEvent, bundle)

            trackingPreferences.edit().putBoolean(firstLaunchKey, false).apply()
            // This stored date is the baseline for every "duration" value reported by the sign-up,
            // login and game-start events.
            trackingPreferences.edit().putString(firstDateKey, formattedDate(Calendar.getInstance().time)).apply()
        }
    }

    // Sign up

    fun signupInit() {
        // The duration is computed and logged on each call, but the Firebase event is sent only
        // while this flag is still unset.
        val isNewUser = trackingPreferences.getBoolean(firstSignupInitKey, true)

        val bundle = Bundle().apply {
            putString("date", formattedDate(Calendar.getInstance().time))
            // If no first date is stored, the default is the current time, so the duration comes
            // out as 0.
            putString("duration", timeElapsed(trackingPreferences.getString(firstDateKey, formattedDate(Calendar.getInstance().time))!!, formattedDate(Calendar.getInstance().time)).toString())
        }

        log("signupInit", bundle)

        if (isNewUser) {
            firebaseAnalytics.logEvent(firstSignupInitEvent, bundle)
            log(firstSignupInitEvent, bundle)
            trackingPreferences.edit().putBoolean(firstSignupInitKey, false).apply()
        }
    }

    fun signupSuccess() {
        val date = formattedDate(Calendar.getInstance().time)
        val firstDate = trackingPreferences.getString(firstDateKey, formattedDate(Calendar.getInstance().time))

        val bundle = Bundle().apply {
            putString("date", date)
            putString("duration", timeElapsed(firstDate!!, date).toString())
        }

        log("signupSuccess", bundle)

        firebaseAnalytics.logEvent(firstSignupSuccessEvent, bundle)
        log(firstSignupSuccessEvent, bundle)
        // Unlike the other first-time methods, this one sends its event on every call, and it sets
        // its flag to true instead of false; isNewUser reads that flag.
        trackingPreferences.edit().putBoolean(firstSignupSuccessKey, true).apply()
    }

    // Login

    fun login(auto: Boolean) {
        val needsFirstLoginTrack = trackingPreferences.getBoolean(firstLoginKey, true)

        val loginBundle = Bundle().apply {

            putString("auto", auto.toString())
            putString("language", Locale.getDefault().isO3Language)
            putString("region", Locale.getDefault().displayCountry)
            putString("currency", LanguageCodeMapper.getCurrencyCode(Locale.getDefault()).currencyCode)
        }

        if (needsFirstLoginTrack) {

            val firstDate = trackingPreferences.getString(firstDateKey, formattedDate(Calendar.getInstance().time))
            val secondDate = formattedDate(Calendar.getInstance().time)

            val firstLoginBundle = Bundle()
            firstLoginBundle.putString("date", formattedDate(Calendar.getInstance().time))
            firstLoginBundle.putString("duration", timeElapsed(firstDate!!, secondDate).toString())
            // isNewUser is read before the sign-up flag is cleared just below, so it reports
            // whether sign-up succeeded before this first login.
            firstLoginBundle.putString("new_user", isNewUser().toString())

            firebaseAnalytics.logEvent(firstLoginEvent, firstLoginBundle)
            log(firstLoginEvent, firstLoginBundle)
            // After the first login, isNewUser returns false until signupSuccess runs again.
            trackingPreferences.edit().putBoolean(firstSignupSuccessKey, false).apply()
            trackingPreferences.edit().putBoolean(firstLoginKey, false).apply()
        }

        firebaseAnalytics.logEvent(loginEvent, loginBundle)
        log(loginEvent, loginBundle)

    }

    fun logout() {
        log(logoutEvent, Bundle())
        firebaseAnalytics.logEvent(logoutEvent, Bundle())
    }

    fun launchGame() {
        val needToTrack = trackingPreferences.getBoolean(firstStartGameKey, true)

        if (needToTrack) {

            val firstDate = trackingPreferences.getString(firstDateKey, formattedDate(Calendar.getInstance().time))
            val bundle = Bundle()
            // Here the date field carries the stored first-launch date, not the current time.
            bundle.putString("date", firstDate)
            bundle.putString("duration", timeElapsed(firstDate!!, formattedDate(Calendar.getInstance().time)).toString())
            bundle.putString("new_user", isNewUser().toString())

            firebaseAnalytics.logEvent(firstStartGameEvent, bundle)
            log(firstStartGameEvent, bundle)
            trackingPreferences.edit().putBoolean(firstStartGameKey, false).apply()
        }
    }

    // Patching

    fun patchStarted(from: String, to: String, isFullInstall: Boolean) {
        val needToTrack = trackingPreferences.getBoolean(firstPatchKey, true)
        val startDate = formattedDate(Calendar.getInstance().time)

        // patchFinished later reads this timestamp to measure how long the patch took.
        trackingPreferences.edit().putString(patchStartedDateKey, startDate).apply()

        val bundle = Bundle().apply {

            putString("from_version", from)
            putString("to_version", to)
            putString("full_install", isFullInstall.toString())
        }

        firebaseAnalytics.logEvent(patchStartEvent, bundle)
        log(patchStartEvent, bundle)
    }

    fun patchFinished(success: Boolean) {
        val needToTrack = trackingPreferences.getBoolean(firstPatchKey, true)
        val finishedDate = formattedDate(Calendar.getInstance().time)
        // Both reads fall back to the current time when nothing is stored under their keys, which
        // gives a duration of 0.
        val startDate = trackingPreferences.getString(patchStartedDateKey, formattedDate(Calendar.getInstance().time))
        val endDate = trackingPreferences.getString(patchSFinishedDateKey, formattedDate(Calendar.getInstance().time))

        val timeElapsed = timeElapsed(startDate!!, endDate!!)

        val bundle = Bundle().apply {

            putString("success", success.toString())
            putString("duration", timeElapsed.toString())
        }

        firebaseAnalytics.logEvent(patchFinishedEvent, bundle)
        log(patchFinishedEvent, bundle)

        // The first-patch event needs a successful patch; a failed patch leaves the flag set, so a
        // later successful one can still send it.
        if (success && needToTrack) {

            val bundle = Bundle()
            bundle.putString("duration", timeElapsed.toString())
            bundle.putString("date", finishedDate)
            bundle.putString("new_user", isNewUser().toString())

            firebaseAnalytics.logEvent(firstPatchFinishedEvent, bundle)
            log(firstPatchFinishedEvent, bundle)

            trackingPreferences.edit().putBoolean(firstPatchKey, false).apply()
        }
    }

    // Stable Care

    fun trackGarlaDorPurchase(success: Boolean, days: Int, price: Int) {
        val bundle = Bundle().apply {

            putString("success", success.toString())
            putString("days", days.toString())
            putString("price", price.toString())
        }

        firebaseAnalytics.logEvent(garlaDorPurchaseEvent, bundle)
        log(garlaDorPurchaseEvent, bundle)
    }

    // Generic

    fun track(event: String, bundle: Bundle = Bundle()) {
        // Unlike the other senders, this does not echo the event through log.
        firebaseAnalytics.logEvent(event, bundle)
    }

    fun trackOpen(view: String) {
        // The event name joins the prefix and the view, so a view of "settings" gives
        // "open_settings".
        val name = "${openViewEvent}_${view}"
        firebaseAnalytics.logEvent(name, Bundle())

        log(name, Bundle())
    }

    fun trackTap(button: String) {
        val name = "${tapEvent}_${button}"
        firebaseAnalytics.logEvent(name, Bundle())
        log(name, Bundle())
    }

    // Helpers

    fun isNewUser(): Boolean {
        // Returns false when signupSuccess has never run or login has already cleared the flag.
        return trackingPreferences.getBoolean(firstSignupSuccessKey, false)
    }

    fun formattedDate (date: Date): String {
        // SimpleDateFormat is created here with the default locale and time zone, and the Z field
        // writes the zone offset, so timeElapsed can compare stamps written in different zones.
        val format = SimpleDateFormat(iso8601)
        return format.format(date)
    }

    // Seconds between the two ISO 8601 dates
    fun timeElapsed (firstDate: String, secondDate: String): Int {
        // Milliseconds are divided by 1000 and truncated, so stamps 90.5 seconds apart give 90;
        // the result is negative if secondDate is earlier, and a string that does not match the
        // pattern makes parse throw.
        return (SimpleDateFormat(iso8601).parse(secondDate).time - SimpleDateFormat(iso8601).parse(firstDate).time)
            .div(1000)
            .toInt()
    }

    fun log(functionName: String, bundle: Bundle) {
        // Only the values are printed, not their keys; a key whose value is not a String prints
        // "Unknown".
        Timber.d(functionName)
        bundle.keySet().forEach { key ->
            Timber.d(bundle.getString(key) ?: "Unknown")
        }
    }

}
