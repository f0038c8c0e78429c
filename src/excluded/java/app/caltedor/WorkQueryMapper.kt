/*
 * Runs one of several jobs, picked by variant. Variant 0 queries the ids of unfinished work tagged
 * LegacyPatchJob, variant 1 restores each item of a list, and variant 3 splits a packed 64-bit
 * value into two Ints. Variants 2 and above 3 return Unit without using the argument.
 * ComponentActionHandler installs WorkQueryMapper(4) as its notification permission callback.
 */
package app.caltedor

import androidx.sqlite.SQLiteConnection
import e3.c_2
import e3.f2_2
import q3.n_2
import app.anim.o_2

// Shared function object; the variant selects what is done with the argument.
class WorkQueryMapper(val variant: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                // Ids of unfinished work tagged "LegacyPatchJob".
                val _connection = p1 as SQLiteConnection
                val _stmt = _connection.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)")
                try {
                    _stmt.bindText(1, "LegacyPatchJob")
                    // No matching row yields an empty list; the finally block closes the
                    // statement.
                    val _result = ArrayList<String>()
                    while (_stmt.step()) {
                        _result.add(_stmt.getText(0))
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            1 -> {
                // Restores every saved entry; false or null is not allowed.
                val list = p1 as List<*>
                val result = ArrayList<c_2.c_3>(list.size)
                val size = list.size
                for (index in 0 until size) {
                    val item = list[index]
                    val saver = f2_2.b_4
                    var restored: c_2.c_3? = null
                    if (item != false && item != null) {
                        restored = saver.b.invoke(item) as c_2.c_3
                    }
                    // The result keeps the order and size of the input list.
                    result.add(restored!!)
                }
                return result
            }
            2 -> {
                return Unit
            }
            3 -> {
                // Unpacks the two 32-bit halves of the packed value.
                val packedSize = p1 as n_2
                val packed = packedSize.a
                // The high half becomes the first value and the low half the second. For example,
                // packed 0x0000000500000003 gives o_2(5, 3).
                return o_2((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
            }
            else -> {
                // Any variant from 4 up lands here.
                return Unit
            }
        }
    }
}
