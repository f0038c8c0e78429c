/*
 * Reports whether work_id appears as prerequisite_id in any dependency row, using COUNT(*)>0 over
 * the given connection. The single row holds 1 or 0; it is read as a Long and compared with zero.
 * If no row came back, the result would stay false. The finally block closes the statement on
 * every path.
 */
package app.caltedor

import androidx.sqlite.SQLiteConnection

class PrerequisiteExistsQuery(val work_id: String) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val _connection = p1 as SQLiteConnection
        val _stmtSQL = "SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?"
        val _stmt = _connection.prepare(_stmtSQL)
        try {
            var _result = false
            _stmt.bindText(1, work_id)
            if (_stmt.step()) {
                val tmpQueryResult: Int
                tmpQueryResult = _stmt.getLong(0).toInt()
                _result = tmpQueryResult != 0
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
