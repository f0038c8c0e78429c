/*
 * Measure policy that lays out children through a ConstraintLayout Measurer. performMeasure sizes
 * every child into a shared map, and the placement block then positions them from that same map.
 */
package ui.update

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

import java.util.LinkedHashMap

class ConstrainedMeasurePolicy(
    val measureState: MutableState<Unit>,
    val constraintSet: Measurer,
    val constraintState: ConstraintSetForInlineDsl,
    val placementState: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Filled by performMeasure and read back by performLayout, so both calls must receive this
        // same map.
        val placeables: MutableMap<Measurable, Placeable> = LinkedHashMap()
        // Read the states so that changes to them trigger a remeasure.
        measureState.value
        val f = constraintSet.performMeasure(
            constraints,
            layoutDirection,
            constraintState,
            measurables,
            placeables
        )
        placementState.value

        // Reports the measured size with no alignment lines; with(constraintSet) brings the
        // Measurer's performLayout into the placement scope.
        return layout(f.width, f.height, emptyMap()) {
            with(constraintSet) {
                performLayout(measurables, placeables)
            }
        }
    }
}
