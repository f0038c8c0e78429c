package app.patcher

import com.quadavex.ssom.gamedata.patcherng.manifest.ContentManifest
import f0.v2_2
import java.io.File
import zj.r_2

abstract class ManifestWriter(
    val adapter: r_2<ContentManifest>,
) {
    abstract val filePath: String?

    fun writeManifest(manifest: ContentManifest) {
        // A null path makes writeManifest return without serializing or writing anything, and no
        // error is raised.
        val path = filePath ?: return
        val file = File(path)
        v2_2.e(
            file,
            adapter.toJson(manifest),
        )
    }
}
