/*
 * Provides data access for WorkName rows. insert writes one row through WorkNameInsertAdapter, and
 * getNamesForWorkSpec reads every name stored for a work spec id. Both methods run their statement
 * inside ga_2.c over database, in a lambda that receives the connection.
 */
package app.caltedor

import androidx.datastore.preferences.protobuf.g_2
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.google.android.gms.internal.measurement.ga_2

class WorkNameDaoImpl(
    val database: RoomDatabase,
) : WorkNameDao {
    val insertAdapter = WorkNameInsertAdapter()

    override fun insert(
        name: WorkName,
    ) {
        ga_2.c(database, false, true) { _connection ->
            insertAdapter.J(_connection, name)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getNamesForWorkSpec(
        workSpecId: String,
    ): List<String> = ga_2.c(database, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT name FROM WorkName WHERE work_spec_id=?")
        try {
            val _result = ArrayList<String>()
            _stmt.bindText(1, workSpecId)
            while (_stmt.step()) {
                val _item: String
                _item = _stmt.getText(0)
                _result.add(_item)
            }
            // The result is an empty list when no row matches, and the statement is closed on
            // every path.
            _result
        } finally {
            _stmt.close()
        }
    } as List<String>

    /**
     * C supplies the insert SQL, and i binds name and then workSpecId to its two placeholders in
     * that order. INSERT OR IGNORE skips a row that would violate a table constraint instead of
     * failing.
     */
    class WorkNameInsertAdapter : g_2<WorkName>() {
        override fun C() = "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)"

        override fun i(
            statement: SQLiteStatement,
            entity: WorkName,
        ) {
            statement.bindText(1, entity.name)
            statement.bindText(2, entity.workSpecId)
        }
    }
}
