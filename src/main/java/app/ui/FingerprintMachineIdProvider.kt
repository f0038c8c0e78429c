/*
 * Produces a device id from the fingerprinting library and turns its callback API into a blocking
 * call.
 */
package app.ui

import android.content.Context
import app.session.MachineIdSource
import com.fingerprintjs.android.fingerprint.Fingerprinter
import com.fingerprintjs.android.fingerprint.FingerprinterFactory
import com.fingerprintjs.android.fingerprint.StabilityLevel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import timber.log.Timber

class FingerprintMachineIdProvider(
    val context: Context
) : MachineIdSource {
    /**
     * The fingerprinter is created once, on first use, and is then reused by later calls.
     */
    private val machineIdLazy: Lazy<Fingerprinter> = lazy { FingerprinterFactory.create(context) }

    override fun getMachineId(): String {
        // The callback's result is sent into the flow, and awaitClose keeps the producer open
        // until first() has taken a value and cancelled it.
        val fingerprintFlow = callbackFlow<String?> {
            val fingerprinter = machineIdLazy.value
            // If the fingerprint task can't be scheduled, an empty id is reported instead
            runCatching {
                fingerprinter.getFingerprint(StabilityLevel.STABLE) { trySend(it) }
            }.exceptionOrNull()?.let { error ->
                trySend("")
                Timber.e(error)
            }
            awaitClose()
        }
        // This blocks the calling thread until the fingerprint callback fires or the empty
        // fallback is sent.
        return runBlocking(EmptyCoroutineContext) {
            fingerprintFlow.first() ?: ""
        }
    }

}
