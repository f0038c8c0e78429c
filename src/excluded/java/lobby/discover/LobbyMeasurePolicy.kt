/*
 * Measures the children through measurer, which fills a placeables map that the placement block
 * later reads, so measuring and placing share one map per pass. Reading contentTracker and
 * expanded ties remeasurement to changes in either state.
 */
package lobby.discover

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import w3.d0_2
import w3.r_2

class LobbyMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: d0_2,
    private val constraintSet: r_2,
    private val expanded: MutableState<Boolean>
):MeasurePolicy{
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeables = mutableMapOf<Measurable, Placeable>()
        // Reading the states subscribes this measurement to their changes
        contentTracker.value
        var ret = measurer.f(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables
        )
        expanded.value
        // The Long from measurer.f packs the width in the high 32 bits and the height in the low
        // 32 bits. For example, (300 shl 32) or 200 yields a 300 by 200 layout.
        return layout(
            (ret shr 32).toInt(),
            (ret and 4294967295L).toInt()
        ) { measurer.e(this, measurables, placeables) }
    }
}
