/*
 * Connects a drag gesture to shared Compose state. While a drag is in progress, OffsetDragHandler
 * adds each movement to offsetX and offsetY. When the drag ends, ScrollStateUpdater receives this
 * pointer scope and the same five state holders, so it sees the accumulated offsets.
 */
package app.lobby.wifi

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize

class PreloadDragHandler(
    private val rotationEnabled: MutableState<Boolean>,
    private val remainingFiles: MutableState<IntSize>,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
    private val showDownloadContent: MutableState<Boolean>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Both callbacks share the offset states, and the end callback runs only after the drag
        // callbacks for that gesture.
        detectDragGestures(
            onDragEnd = ScrollStateUpdater(
                this@invoke,
                rotationEnabled,
                remainingFiles,
                offsetX,
                offsetY,
                showDownloadContent
            ),
            onDrag = OffsetDragHandler(offsetX, offsetY)
        )
    }
}
