/*
 * Keeps per-app heartbeat records in a storage named from appId and blocks the calling thread with
 * runBlocking for each read or write. Times are compared as UTC day strings. isNewDay writes only
 * when the day changes, and flushHeartBeats gathers the stored date sets, minus today, before
 * handing the storage a ClearHeartBeats. Every method locks on this instance.
 */
package heartbeat

import android.content.Context
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Date
import java.util.HashSet
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

class HeartBeatController(context: Context, appId: String) {

    val storage = pi.f_2(context, "FirebaseHeartBeat$appId")

    /**
     * Gives the UTC calendar day as yyyy-MM-dd. Millis 0 and 86_399_999 give the same string, and
     * 86_400_000 gives the next day's.
     */
    @Synchronized
    fun formatDate(timeInMillis: Long) = Date(timeInMillis)
        .toInstant()
        .atOffset(ZoneOffset.UTC)
        .toLocalDateTime()
        .format(DateTimeFormatter.ISO_LOCAL_DATE)

    /**
     * Returns true and stores [millis] under the key when the stored time falls on another UTC day.
     */
    @Suppress("UNCHECKED_CAST")
    fun isNewDay(
        mapFromString: v5.e_2.a_2<Long>,
        millis: Long
    ) = synchronized(this) {
        val lastTime = runBlocking(
            EmptyCoroutineContext,
            pi.d_2(storage, mapFromString, null) as suspend CoroutineScope.() -> Long
        )
        // Reentrant: this thread already holds the monitor from the enclosing block.
        val sameDay = synchronized(this) {
            formatDate(lastTime) == formatDate(millis)
        }
        // On the same day it returns false without writing, so the stored time stays at the first
        // accepted call of that day.
        if (sameDay) {
            false
        } else {
            runBlocking(
                EmptyCoroutineContext,
                pi.e_2(storage, mapFromString, millis, null) as suspend CoroutineScope.() -> Any?
            )
            true
        }
    }

    @Synchronized
    fun removeHeartBeat(preferences: v5.a_2, region: String) {
        val key : v5.e_2.a_2<Set<String>> = findKeyWith(preferences, region) ?:
            return
        @Suppress("UNCHECKED_CAST")
        val payload = HashSet(pi.g_2.a(preferences, key, HashSet<String>()) as Collection<String>)
        payload.remove(region)
        // When region was the only element, the key is passed to d instead of writing back an
        // empty set.
        if (payload.isEmpty())
            preferences.d(key)
        else
            preferences.f(key, payload)
    }

    fun findKeyWith(preferences: v5.a_2, region: String): v5.e_2.a_2<Set<String>>? {
        synchronized(this) {
            for ((key, value) in preferences.a().entries) {
                // The first set containing region wins; a set holding a non-String element makes
                // the cast throw ClassCastException.
                if (value is Set<*> && value.any { region == it as String })
                    return v5.h_2.e(key.a)
            }
            return null
        }
    }

    @Synchronized
    fun flushHeartBeats(): ArrayList<HeartBeatEntry> {
        val entries = ArrayList<HeartBeatEntry>()
        val now = formatDate(System.currentTimeMillis())
        @Suppress("UNCHECKED_CAST")
        val stored = runBlocking(
            EmptyCoroutineContext,
            pi.c_2(storage, null) as suspend CoroutineScope.() -> Map<*, *>
        )
        for ((key, values) in stored) {
            if (values is Set<*>) {
                // Today's UTC date is dropped. A set holding only today adds no entry, and values
                // that are not sets are skipped.
                val note = HashSet(values)
                note.remove(now)
                if (note.isNotEmpty()) {
                    entries.add(
                        HeartBeatEntry((key as v5.e_2.a_2<*>).a, ArrayList(note))
                    )
                }
            }
        }
        // The clear is built from a fresh clock reading taken after the snapshot, so the returned
        // entries come only from that earlier read.
        val currentTimeMillis = System.currentTimeMillis()
        synchronized(this) {
            storage.a(ClearHeartBeats(currentTimeMillis))
        }
        return entries
    }

    companion object {
        val globalKey : v5.e_2.a_2<Long> = v5.h_2.c("fire-global")

        val countKey: v5.e_2.a_2<Long> = v5.h_2.c("fire-count")

        val lastUsedDateKey: v5.e_2.a_2<String> = v5.h_2.d("last-used-date")
    }
}
