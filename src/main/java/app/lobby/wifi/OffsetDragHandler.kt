/*
 * Acts as a drag callback that adds each drag delta to the shared X and Y offsets, so the offsets
 * hold the running total of the drag.
 */
package app.lobby.wifi

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class OffsetDragHandler(
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(change: PointerInputChange, dragOffset: Offset) {
        // The change is marked consumed, so other pointer handlers that check consumption ignore
        // this movement.
        change.consume()
        offsetX.floatValue = offsetX.floatValue + dragOffset.x
        offsetY.floatValue = offsetY.floatValue + dragOffset.y
    }
}
