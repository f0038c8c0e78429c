/*
 * Passes the stored Dependency and the SQLiteConnection argument to holder.insertAdapter.J, then
 * returns Unit.
 */
package app.caltedor

import androidx.sqlite.SQLiteConnection

class PrerequisiteInsertAction(val holder: DependencyDaoImpl, val prerequisite: Dependency) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val _connection = p1 as SQLiteConnection
        holder.insertAdapter.J(_connection, prerequisite)
        return Unit
    }
}
