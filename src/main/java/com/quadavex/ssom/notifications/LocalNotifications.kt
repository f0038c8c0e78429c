/*
 * Contract for rebuilding scheduled local notification alarms; callers suspend until the work
 * finishes.
 */
package com.quadavex.ssom.notifications

interface LocalNotifications {

    suspend fun rescheduleNotifications()
}
