/*
 * Retrofit endpoints on the environment's ssoUrl. getManifest reads a version's manifest JSON.
 * downloadPatchFile streams one file, inserting filePath unencoded, so filePath must begin with a
 * slash.
 */
package com.quadavex.ssom.networking

import com.quadavex.ssom.networking.data.ManifestResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming

interface PatchingService {

    @GET("{version}/Mobile/Manifest.hdiffpatch.json")
    suspend fun getManifest(
        @Path("version") version: String,
    ): ManifestResponse

    @GET("{version}/Mobile{filePath}")
    @Streaming
    suspend fun downloadPatchFile(
        @Path("version") version: String,
        @Path(value = "filePath", encoded = true) filePath: String,
    ): ResponseBody

}
