/*
 * Saves, removes, loads and clears session entries by key. isEnabled may return null, and each
 * suspend call returns an untyped result.
 */
package app.session

interface SessionStore {
    fun isEnabled(): Boolean?
    suspend fun save(key: String, value: String): Any?
    suspend fun remove(key: String): Any?
    suspend fun load(): Any?
    suspend fun clear(): Any?
}
