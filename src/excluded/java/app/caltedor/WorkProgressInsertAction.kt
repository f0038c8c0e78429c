/*
 * Passes the stored WorkProgress and the SQLiteConnection argument to holder.insertAdapter.J, then
 * returns Unit.
 */
package app.caltedor

import androidx.sqlite.SQLiteConnection

class WorkProgressInsertAction(val holder: WorkProgressDaoImpl, val progress: WorkProgress) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val _connection = p1 as SQLiteConnection
        holder.insertAdapter.J(_connection, progress)
        return Unit
    }
}
