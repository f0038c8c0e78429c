/*
 * Composition local whose default value is HazeStyle.DEFAULT.
 */
package app.haze

import androidx.compose.runtime.staticCompositionLocalOf

object HazeDefaults {
    val defaultStyle = staticCompositionLocalOf { HazeStyle.DEFAULT }
}
