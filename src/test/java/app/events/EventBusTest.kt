package app.events

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Checks that a collector of EventBus.events gets only the events emitted after it starts, in
 * emission order.
 */
class EventBusTest {
    @Test
    fun collectorsGetTheEventsEmittedWhileTheyListenInOrder() = runBlocking {
        val bus = EventBus()
        // Emitted before anyone collects, so the test expects it not to arrive.
        bus.emit(AppEvent.AppStarted)
        // UNDISPATCHED runs the collector up to its first suspension at once, so it is subscribed
        // before the next emit; take(2) ends the collection so await returns.
        val received = async(start = CoroutineStart.UNDISPATCHED) { bus.events.take(2).toList() }

        bus.emit(AppEvent.PurchasePending)
        bus.emit(AppEvent.PurchaseCanceled)

        assertEquals(listOf(AppEvent.PurchasePending, AppEvent.PurchaseCanceled), received.await())
    }
}
