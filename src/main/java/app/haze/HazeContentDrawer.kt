/*
 * Binds a draw lambda to a fixed graphics layer, so invoking it runs that lambda on the given
 * scope with that layer.
 */
package app.haze

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer

internal class HazeContentDrawer(
    private val drawer: DrawScope.(GraphicsLayer) -> Unit,
    private val content: GraphicsLayer,
) : (DrawScope) -> Unit {
    override fun invoke(drawScaledContent: DrawScope) = drawScaledContent.drawer(content)
}
