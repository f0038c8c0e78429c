/*
 * Blocks all pointer input for the element it is attached to. Each change is consumed during the
 * Initial pass, before descendants see the event.
 */
package app.ui.shadow

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object GesturesDisabledHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            // Consume every change in the initial pass so children never react to gestures
            while (true) {
                awaitPointerEvent(PointerEventPass.Initial).changes.forEach { pointerInputChange: PointerInputChange ->
                    pointerInputChange.consume()
                }
            }
        }
    }
}
