/*
 * Collector that runs each emitted lambda at once on the collecting coroutine.
 */
package app.compose2

import kotlinx.coroutines.flow.FlowCollector

object ActionCollector: FlowCollector<() -> Unit>{
    override suspend fun emit(value: () -> Unit) {
        value()
    }
}
