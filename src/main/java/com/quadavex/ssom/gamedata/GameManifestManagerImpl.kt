/*
 * Stores the installed and downloading manifests, their versions and the downloading total size in
 * SharedPreferences. Manifests are kept as JSON via a Moshi adapter, and versions as plain
 * strings. Each public member binds one fixed key and passes it to a private helper. The
 * file-level opt-in covers the reified moshi.adapter() call in the constructor defaults.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.quadavex.ssom.gamedata

import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.quadavex.ssom.networking.data.ManifestResponse
import timber.log.Timber

/**
 * By default, the adapter comes from a Moshi instance with the Kotlin reflection factory added
 * last, so ManifestResponse needs no generated adapter.
 */
class GameManifestManagerImpl(
    private val sharedPreferences: SharedPreferences,
    private val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build(),
    private val manifestJsonAdapter: JsonAdapter<ManifestResponse> = moshi.adapter()
) : GameManifestManager {
    private fun getManifest(key: String): ManifestResponse? {
        var manifest: ManifestResponse? = null

        // An absent key gives null. A stored JSON literal null also decodes to null, while
        // malformed JSON makes fromJson throw instead of returning null.
        sharedPreferences.getString(key, null)?.let { jsonManifest ->
            Timber.d("[Game Manifest] Retrieving manifest ($key): $jsonManifest")

            manifest = manifestJsonAdapter.fromJson(jsonManifest)
        }

        return manifest
    }

    private fun setManifest(key: String, manifestResponse: ManifestResponse) {
        Timber.d("[Game Manifest] Setting manifest ($key). Manifest: $manifestResponse")

        // The core-ktx edit block applies asynchronously, so a following get already sees the new
        // value while the disk write may still be pending.
        sharedPreferences.edit {
            putString(key, manifestJsonAdapter.toJson(manifestResponse))
        }
    }

    private fun getVersion(key: String): String? {
        var version: String? = null

        sharedPreferences.getString(key, null)?.let {
            Timber.d("[Game Manifest] Retrieving version ($key): $it")

            version = it
        }

        return version
    }

    /**
     * SharedPreferences treats putString with a null value as removing the key, although the
     * public setters only pass non-null versions.
     */
    private fun setVersion(key: String, version: String?) {
        Timber.d("[Game Manifest] Setting version ($key). Version: $version")

        sharedPreferences.edit {
            putString(key, version)
        }
    }

    /**
     * Every clear method calls this helper, including those for the version keys and the total
     * size key, not only the manifest keys.
     */
    private fun clearKey(key: String) {
        Timber.d("[Game Manifest] Clearing manifest ($key)")

        sharedPreferences.edit {
            remove(key)
        }
    }

    override fun getInstalledManifest(): ManifestResponse? {
        return getManifest("installed_manifest")
    }

    override fun setInstalledManifest(manifestResponse: ManifestResponse) {
        setManifest("installed_manifest", manifestResponse)
    }

    override fun clearInstalledManifest() {
        clearKey("installed_manifest")
    }

    override fun getDownloadingManifest(): ManifestResponse? {
        return getManifest("downloading_manifest")
    }

    override fun setDownloadingManifest(manifestResponse: ManifestResponse) {
        setManifest("downloading_manifest", manifestResponse)
    }

    override fun clearDownloadingManifest() {
        clearKey("downloading_manifest")
    }

    override var downloadingTotalSize: Long
        get() {
            // Returns 0 when no size has been stored or after clearDownloadingTotalSize removed
            // it.
            return sharedPreferences.getLong("downloading_total_size", 0)
        }
        set(totalSize) {
            sharedPreferences.edit {
                putLong("downloading_total_size", totalSize)
            }
        }

    override fun clearDownloadingTotalSize() {
        clearKey("downloading_total_size")
    }

    override fun getInstalledVersion(): String? {
        return getVersion("installed_version")
    }

    override fun setInstalledVersion(version: String) {
        setVersion("installed_version", version)
    }

    override fun clearInstalledVersion() {
        clearKey("installed_version")
    }

    override fun getDownloadingVersion(): String? {
        return getVersion("downloading_version")
    }

    override fun setDownloadingVersion(version: String) {
        setVersion("downloading_version", version)
    }

    override fun clearDownloadingVersion() {
        clearKey("downloading_version")
    }

    override fun hasVersion(version: String): Boolean {
        val installedVersion = getInstalledVersion()

        Timber.d("[Game Manifest] Installed version: `$installedVersion` Comparing to: `$version`")

        // Kotlin's nullable equals with ignoreCase returns false when nothing is installed.
        // Installed "V1.2" matches "v1.2".
        return installedVersion.equals(version, ignoreCase = true)
    }
}
