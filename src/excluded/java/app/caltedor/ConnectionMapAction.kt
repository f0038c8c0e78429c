/*
 * Passes the ArrayMap argument and the stored connection to dao.fillRelation, then returns Unit.
 */
package app.caltedor

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection

class ConnectionMapAction(val dao: WorkSpecDaoImpl, val spec: SQLiteConnection) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val _tmpMap = p1 as ArrayMap<*, *>

        dao.fillRelation(spec, _tmpMap)
        return Unit
    }
}
