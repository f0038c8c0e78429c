package app.patcher

import patcher.PatcherPaths
import com.quadavex.ssom.gamedata.patcherng.manifest.ContentManifest
import zj.r_2

class PatchedManifestWriter(
    private val pathProvider: PatcherPaths,
    adapter: r_2<ContentManifest>,
) : ManifestWriter(adapter) {

    /**
     * Re-read from pathProvider on every access, so each write goes to the current installed
     * manifest path.
     */
    override val filePath: String?
        get() = pathProvider.getInstalledManifestPath()
}
