/*
 * Groups four unrelated jobs under one callable chosen by variant. Variant 0 empties the
 * WorkProgress table over the given connection. Variant 1 builds an a3_2 from a four-item list.
 * Variant 2 wraps a value derived from a w_2 in c_2. Any other variant returns its argument cast
 * to Int.
 */
package app.caltedor

import androidx.sqlite.SQLiteConnection
import b2.i_2
import e3.a3_2
import e3.f2_2
import e3.s2_2
import i0.c_2
import i0.w_2

// Shared function object; the variant selects what is done with the argument.
class DatabaseRowMapper(val variant: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val _connection = p1 as SQLiteConnection
                val _stmt = _connection.prepare("DELETE FROM WorkProgress")
                try {
                    // A DELETE yields no rows, so one step executes it, and the statement is
                    // closed even if that step throws.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            1 -> {
                // Restores four saved entries; false or null stands for an absent entry.
                val list = p1 as List<*>
                // The list must hold at least four items or indexing throws; items past index 3
                // are ignored.
                val first = list[0]
                val restore = f2_2.h.b
                val restoredFirst = if (first == false || first == null) null else restore.invoke(first) as s2_2
                val second = list[1]
                val restoredSecond = if (second == false || second == null) null else restore.invoke(second) as s2_2
                val third = list[2]
                val restoredThird = if (third == false || third == null) null else restore.invoke(third) as s2_2
                val fourth = list[3]
                // This is the same test as the three above, written with the condition inverted.
                val restoredFourth = if (fourth != false && fourth != null) restore.invoke(fourth) as s2_2 else null
                return a3_2(restoredFirst, restoredSecond, restoredThird, restoredFourth)
            }
            2 -> {
                val scope = p1 as w_2
                val span = i_2.a(scope.a())
                return c_2(span)
            }
            else -> {
                // This fails with ClassCastException unless p1 is an Int.
                return p1 as Int
            }
        }
    }
}
