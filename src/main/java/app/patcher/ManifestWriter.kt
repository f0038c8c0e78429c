/*
 * Turns a ContentManifest into JSON with the given Moshi adapter and writes it to the path a
 * subclass supplies; subclasses choose only that path.
 */
package app.patcher

import com.quadavex.ssom.gamedata.patcherng.manifest.ContentManifest
import java.io.File
import com.squareup.moshi.JsonAdapter

abstract class ManifestWriter(
    val adapter: JsonAdapter<ContentManifest>,
) {
    abstract val filePath: String?

    fun writeManifest(manifest: ContentManifest) {
        // Without a path nothing is written and no error is raised.
        val path = filePath ?: return
        val file = File(path)
        // writeText replaces any earlier contents of the file.
        file.writeText(
            adapter.toJson(manifest),
        )
    }
}
