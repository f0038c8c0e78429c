/*
 * Runs every action sent through the shared flow. With withCut, debounce runs an action only after
 * 300 ms pass with no newer one, so a burst of clicks runs just the last. Collecting a shared flow
 * never completes, so this suspends until cancelled.
 */
package app.compose2

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce

@OptIn(FlowPreview::class)
suspend
fun eventsCutterCoroutine(actionsChannel: MutableSharedFlow<() -> Unit>, withCut: Boolean){
    val timeMillis: Long = if(withCut) 300 else 0

    val actionsFlow = actionsChannel
        .run {
            if (timeMillis != 0L)
                debounce(timeMillis)
            else
                this
        }

    // Collects events and executes them passing collector,
    // which just triggers them.
    actionsFlow.collect(ActionCollector)
}
