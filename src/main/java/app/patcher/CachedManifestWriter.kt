/*
 * Writes a content manifest to the path PatcherPaths gives for the manifest being downloaded; all
 * serializing and writing happens in ManifestWriter.
 */
package app.patcher

import patcher.PatcherPaths
import com.quadavex.ssom.gamedata.patcherng.manifest.ContentManifest
import com.squareup.moshi.JsonAdapter

class CachedManifestWriter(
    private val pathProvider: PatcherPaths,
    adapter: JsonAdapter<ContentManifest>,
) : ManifestWriter(adapter) {

    /**
     * Read on each write, so a null path makes writeManifest do nothing.
     */
    override val filePath: String?
        get() = pathProvider.getDownloadingManifestPath()
}
