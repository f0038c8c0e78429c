package app.ui

import androidx.compose.runtime.staticCompositionLocalOf
import dev.chrisbanes.haze.HazeState

/** The haze state that blurred panels read their sources from. */
val LocalHazeState = staticCompositionLocalOf { HazeState() }
