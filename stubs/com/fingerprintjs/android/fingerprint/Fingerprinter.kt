// Stand-in for the FingerprintJS Android library (not served here): only the members the app calls.
// The fingerprint is a SHA-256 hash over the device's stable identifiers (the device's Android id
// and its hardware and OS build fields), so it is the same on every call on one device.
package com.fingerprintjs.android.fingerprint

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest
import java.util.concurrent.Executors

enum class StabilityLevel { STABLE, OPTIMAL, UNIQUE }

class Fingerprinter internal constructor(private val context: Context) {

    /** Computes the fingerprint on a worker thread and hands it to [listener]. */
    fun getFingerprint(stabilityLevel: StabilityLevel, listener: (String) -> Unit) {
        executor.execute { listener(compute(stabilityLevel)) }
    }

    @SuppressLint("HardwareIds")
    private fun compute(stabilityLevel: StabilityLevel): String {
        val signals = mutableListOf(
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty(),
            Build.MANUFACTURER, Build.MODEL, Build.BOARD, Build.HARDWARE,
        )
        if (stabilityLevel != StabilityLevel.STABLE) signals += listOf(Build.FINGERPRINT, Build.VERSION.RELEASE)
        val digest = MessageDigest.getInstance("SHA-256").digest(signals.joinToString("|").toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}

object FingerprinterFactory {
    @JvmStatic
    fun create(context: Context): Fingerprinter = Fingerprinter(context.applicationContext)
}
