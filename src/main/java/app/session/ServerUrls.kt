/*
 * Gives the URLs for the game, support, auth, patcher and store services.
 */
package app.session

interface ServerUrls {
    fun getGameUrl(): String
    fun getSupportUrl(): String
    fun getAuthUrl(): String
    fun getPatcherUrl(): String
    fun getStoreUrl(): String
}
