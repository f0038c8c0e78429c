/*
 * Declares where the patcher keeps temporary files, manifests, game content and downloads.
 * getDownloadPath may return null.
 */
package patcher

interface PatcherPaths {
    fun getTempRoot(): String
    fun getDownloadingManifestPath(): String
    fun getInstalledManifestPath(): String
    fun getGameContentPath(): String
    fun getTempPath(subPath: String? = null): String
    fun getDownloadPath(subPath: String? = null): String?
}
