/*
 * A shared draw callback that takes a scope, an offset and a color and draws nothing.
 */
package pelnefen

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object TrackingCallback : Function3<DrawScope, Offset, Color, Unit> {
    override fun invoke(p1: DrawScope, p2: Offset, p3: Color) {}
}
