/*
 * Broadcasts AppEvent values through a hot shared flow: emit logs each event and forwards it, and
 * collectors read the read-only eventFlow or events view.
 */
package app.events

import app.util.LogCategory
import app.util.logDebugCategory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

class EventBus {
    /**
     * With no replay, events emitted while nobody collects are dropped; up to 64 are buffered for
     * slow collectors before emit suspends.
     */
    private val sharedEvents = MutableSharedFlow<AppEvent>(
        extraBufferCapacity = 64
    )
    val eventFlow = sharedEvents.asSharedFlow()
    val events get() = eventFlow

    suspend fun emit(event: AppEvent) {
        Timber.logDebugCategory(LogCategory.GENERAL, "Event bus is emitting event: $event")
        sharedEvents.emit(event)
    }
}
