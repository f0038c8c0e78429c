package app.ui

import android.content.Context
import app.account.ContextProvider
import app.session.MachineIdSource
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

class FingerprintMachineIdProvider(
    val context: Context
) : MachineIdSource {
    private val machineIdLazy: Lazy<sc.a_2> = lazy(ContextProvider(2, this))

    override fun getMachineId(): String {
        // The flow stays open until first() takes one value and cancels it.
        val fingerprintFlow = callbackFlow<String?> {
            val fingerprinter = machineIdLazy.value
            val callback = ProducerCallback(this)
            val task = sc.b_2(fingerprinter, callback, callback, xc.a_2.STABLE, zc.a_2())
            // If the fingerprint task can't be scheduled, an empty id is reported instead
            runCatching {
                cd.b_2.a.submit(Runnable { task.invoke() })
            }.exceptionOrNull()?.let { error ->
                callback.invoke("")
                ad.a_2.a(error)
            }
            awaitClose()
        }
        // Blocks the calling thread until the fingerprint callback delivers a value.
        return runBlocking(EmptyCoroutineContext) {
            // A null from the callback becomes an empty id.
            fingerprintFlow.first() ?: ""
        }
    }

}
