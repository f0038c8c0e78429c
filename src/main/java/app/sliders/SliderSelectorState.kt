/*
 * Exposes the animated values a slider selector draws from, and starts the animation toward a
 * chosen option.
 */
package app.sliders

import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

interface SliderSelectorState {
    val selectedOffset: Float
    val optionLabels: List<Color>
    val endPadding: Int
    val startPadding: Int

    fun selectOption(scope: CoroutineScope, option: Int)
}
