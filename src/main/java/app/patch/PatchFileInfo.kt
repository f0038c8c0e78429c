/*
 * Pairs a networking FileResponse with the local path it maps to.
 */
package app.patch

import com.quadavex.ssom.networking.data.FileResponse
import com.squareup.moshi.Moshi

class PatchFileInfo(
    moshi: Moshi,
    val response: FileResponse,
    val localPath: String
)
