/*
 * Builds a Compose outline that keeps a box's top and side edges straight and replaces the bottom
 * edge with a cubic curve that bows upward.
 */
package app.actions

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ArchShape: Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path()
        path.reset()
        path.moveTo(0F, 0F)
        path.lineTo(size.width, 0F)
        path.lineTo(size.width, size.height)
        // The control points (width, height) and (width/2, height-150) lift the middle of the
        // curve. At t=0.5 the curve sits 56.25 px above the bottom, at x = 0.6875 times the width.
        // The 150 is raw pixels because density is not used.
        path.cubicTo(
            size.width,
            size.height,
            size.width / 2,
            size.height - 150,
            0F,
            size.height
        )
        path.close()
        return Outline.Generic(path)
    }
}
