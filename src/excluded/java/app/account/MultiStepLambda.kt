/*
 * Picks one body by the kind fixed at construction and casts the argument to the type that body
 * expects, so a mismatched argument throws. Kind 1 sets schedule_requested_at to -1 on workspec
 * rows whose state is not 2, 3 or 5, and returns an Int.
 */
package app.account

import android.content.res.Resources
import com.google.android.gms.internal.measurement.ka_2

// Shared lambda class; the kind selects which body runs.
internal class MultiStepLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                it as Boolean
                return Unit
            }
            1 -> {
                val connection = it as aa.b_2
                val statement = connection.s1("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)")
                val changes: Int
                // The statement is closed in finally even if j1 throws, and changes is read before
                // closing.
                try {
                    statement.j1()
                    changes = ka_2.f(connection)
                } finally {
                    statement.close()
                }
                return changes
            }
            2 -> {
                val resources = it as Resources
                // Night mode bits of the UI mode.
                return (resources.configuration.uiMode and 0x30) == 32
            }
            3 -> {
                // The comparison uses equals on the boxed argument, so only an Int 0 or 1 matches;
                // a Long 0 falls through to q3.r_2(0L).
                return if (it == 0) {
                    q3.r_2(8589934592L)
                } else if (it == 1) {
                    q3.r_2(4294967296L)
                } else {
                    q3.r_2(0L)
                }
            }
            else -> {
                // Any kind above 3, or a negative kind, lands here.
                val offset = it as a2.d_2
                val packedValue = offset.a
                // Unpacks both float halves unless the value is the unspecified marker.
                return if ((0x7fffffff7fffffffL and packedValue) != 9205357640488583168L) {
                    x.o_2(Float.fromBits((packedValue shr 32).toInt()), Float.fromBits((offset.a and 0xffffffffL).toInt()))
                } else {
                    y0.c1_2.a
                }
            }
        }
    }
}
