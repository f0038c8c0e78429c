/*
 * Something that draws into a DrawScope; release does nothing unless overridden.
 */
package app.haze

import androidx.compose.ui.graphics.drawscope.DrawScope

interface HazeTarget {

    fun draw(drawScope: DrawScope)

    fun release() {}
}
