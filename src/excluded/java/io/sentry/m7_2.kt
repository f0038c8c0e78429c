/*
 * Groups unrelated helpers. An override returns a fresh sorted concurrent map, and an instance
 * method always throws. Static helpers build a random version-4 UUID as 32 hex characters without
 * dashes, wrap a table-tracking query into an s9.j_2 after resolving view names to table ids, and
 * pick an enum value from a set of available ones.
 */
package io.sentry

import android.app.Activity
import java.util.UUID
import java.util.concurrent.ConcurrentSkipListMap

open class m7_2 : rj.m_2 {

    /**
     * Each call creates a new ConcurrentSkipListMap, so keys stay in natural order and no two
     * callers share one map.
     */
    override fun f(): Any {
        return ConcurrentSkipListMap<Any, Any>()
    }

    /**
     * Always throws NullPointerException, so any caller that needs a real Activity must use a
     * subclass that overrides this.
     */
    open fun c(): Activity {
        throw NullPointerException()
    }

    companion object {

        @JvmStatic
        fun b(): String {
            val random = io.sentry.util.q_2.a()
            val bytes = ByteArray(16)
            random.b(bytes)
            // Version 4 and IETF variant bits
            bytes[6] = ((bytes[6].toInt() and 0x0f) or 0x40).toByte()
            // Masking with 0x3f and setting 0x80 forces the top two bits to 10; for example 0xFF
            // becomes 0xBF.
            bytes[8] = ((bytes[8].toInt() and 0x3f) or 0x80).toByte()
            var mostSignificantBits = 0L
            var leastSignificantBits = 0L
            for (i in 0 until 8) {
                // Packs bytes 0 to 7 big-endian into the high 64 bits. The 0xff mask stops a
                // negative byte from sign-extending; without it, byte -1 would set every upper
                // bit.
                mostSignificantBits = (mostSignificantBits shl 8) or (bytes[i].toLong() and 0xff)
            }
            for (i in 8 until 16) {
                leastSignificantBits = (leastSignificantBits shl 8) or (bytes[i].toLong() and 0xff)
            }
            val uuid = UUID(mostSignificantBits, leastSignificantBits)
            val msb = uuid.mostSignificantBits
            val lsb = uuid.leastSignificantBits
            // 32 hex digits without dashes
            val chars = CharArray(32)
            io.sentry.util.x_2.a(chars, msb)
            val digits = io.sentry.util.x_2.a
            for (i in 0 until 16) {
                // Reads lsb one nibble at a time from the top: i=0 shifts by 60 to get bits 63 to
                // 60, and i=15 shifts by 0 to get the lowest nibble. Using ushr keeps the sign bit
                // from leaking in, and the result fills positions 16 to 31.
                chars[16 + i] = digits[((lsb ushr (60 - 4 * i)) and 0xfL).toInt()]
            }
            return String(chars)
        }

        @JvmStatic
        fun a(
            database: q9.r_2,
            inTransaction: Boolean,
            tableNames: Array<String>,
            block: Function1<Any?, Any?>
        ): s9.j_2 {
            val tracker = database.f().b
            // Views are replaced by the tables they read from
            val resolvedTableNames = buildSet<String> {
                for (tableName in tableNames) {
                    val viewTables = tracker.c[tableName.lowercase()] as Set<String>?
                    if (viewTables != null) {
                        addAll(viewTables)
                    } else {
                        add(tableName)
                    }
                }
            }.toTypedArray()
            // tableIds runs parallel to resolvedTableNames. Any name missing from tracker.f throws
            // IllegalArgumentException here, before anything is built.
            val tableIds = IntArray(resolvedTableNames.size) { i ->
                val tableName = resolvedTableNames[i]
                tracker.f[tableName.lowercase()] as Int?
                    ?: throw IllegalArgumentException("There is no table with name $tableName")
            }
            return s9.j_2(
                ls.h_2.c(
                    ls.z0_2(
                        q9.b0_2(
                            tracker,
                            tableIds,
                            resolvedTableNames,
                            null
                        )
                    ),
                    -1
                ),
                database,
                inTransaction,
                block
            )
        }

        @JvmStatic
        fun d(
            availableValues: Set<Enum<*>>,
            preferredValueV2: Enum<*>?,
            preferredValueV1: Enum<*>?,
            defaultValue: Enum<*>?,
            versionSupportsDoubleChoice: Boolean
        ): Any? {
            // With double choice, V2 wins if it is available, then V1, else nothing. The result is
            // null when V2 is selected and the default is V1. Otherwise a non-null default wins
            // over the selection. Example: available {A,B}, V2=A, V1=B; default B gives null, and
            // default null gives A.
            if (versionSupportsDoubleChoice) {
                val initialSelectedEnum =
                    if (availableValues.contains(preferredValueV2)) preferredValueV2
                    else if (availableValues.contains(preferredValueV1)) preferredValueV1
                    else null
                if (initialSelectedEnum == preferredValueV2 && defaultValue == preferredValueV1) {
                    return null
                }
                val textSpeed = defaultValue
                return if (textSpeed == null) initialSelectedEnum else textSpeed
            }
            // Without double choice, a non-null default is first combined with availableValues
            // through b2.e0_2.k. Otherwise the set goes to bp.w_2.e0 unchanged.
            return bp.w_2.e0(if ((defaultValue != null)) bp.w_2.q0(b2.e0_2.k(availableValues, defaultValue)) else availableValues)
        }
    }
}
