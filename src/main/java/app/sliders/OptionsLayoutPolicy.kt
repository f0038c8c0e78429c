/*
 * Measures the option cells and the sliding highlight of a segmented selector at one shared cell
 * width, then places the highlight at the state's animated offset with the option row on top of
 * it. The offset is read only inside the placement block, and each cell's x is its index times the
 * cell width.
 */
package app.sliders

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

class OptionsLayoutPolicy(
    private val options: List<String>,
    private val state: SliderSelectorState
) : MeasurePolicy {

    override fun MeasureScope.measure(
        viewsToMeasure: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        val maxWidth = constraints.maxWidth
        // Integer division, so options must not be empty. With maxWidth 301 and three options,
        // each cell is 100 px and the last pixel stays unused.
        val optionWidth = maxWidth / options.size
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        val updatedConstraints = Constraints.fixed(optionWidth, height)

        val optionPlaceables = viewsToMeasure
            .filter { it.layoutId == SliderLayoutId.Option }
            .map { it.measure(updatedConstraints) }

        // Exactly one child tagged Background is expected, and first throws if there is none.
        val backgroundPlaceable = viewsToMeasure
            .first { it.layoutId == SliderLayoutId.Background }
            .measure(updatedConstraints)

        return layout(width = width, height = height) {

            // Background first, then options
            backgroundPlaceable.placeRelative(
                x = (state.selectedOffset * optionWidth).toInt(),
                y = 0
            )

            optionPlaceables.forEachIndexed { optionIndex, placeable ->
                placeable.placeRelative(
                    x = optionIndex * optionWidth,
                    y = 0
                )
            }
        }
    }

}
