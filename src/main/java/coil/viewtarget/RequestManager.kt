/*
 * Declares start, finish, onDestroy and awaitResult hooks, each with an empty default body.
 */
package coil.viewtarget

interface RequestManager {
    fun onDestroy() {}

    suspend fun awaitResult() {}

    fun finish() {}

    fun start() {}
}
