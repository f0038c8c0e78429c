package app.patch

import com.quadavex.ssom.networking.data.FileResponse
import zj.f0_2

/**
 * moshi is not stored; only response and localPath become properties.
 */
class PatchFileInfo(
    moshi: f0_2,
    val response: FileResponse,
    val localPath: String
)
