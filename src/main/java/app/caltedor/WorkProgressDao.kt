/*
 * Declares the operations that insert progress and delete it for one work spec or for all.
 */
package app.caltedor

interface WorkProgressDao {
    fun insertProgress(_progress: WorkProgress)

    fun deleteAll()

    fun deleteProgress(workSpecId: String)
}
