package zenbetor.ui.store

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import w3.d0_2
import w3.r_2

/**
 * Measuring and placing are handed to layoutAlgorithm, with placeables collected in between.
 */
class AlignedMeasurePolicy(
  val expandedState: MutableState<Boolean>, val layoutAlgorithm: d0_2, val layoutOptions: r_2,
  val sizeState: MutableState<Boolean>,
) : MeasurePolicy {

  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints
  ): MeasureResult {
    // Reading the state makes measurement run again when it changes
    expandedState.value

    val placeables = mutableMapOf<Measurable, Placeable>()

    // The measured size comes back packed: width in the upper 32 bits, height in the lower
    val screenSize = layoutAlgorithm.f(
      constraints,
      layoutDirection,
      layoutOptions,
      measurables,
      placeables
    )
    // For example, (1080 shl 32) or 1920 unpacks to width 1080 and height 1920.
    val height = screenSize and 0xFFFFFFFF
    val width = screenSize shr 32
    // Read for the same reason as expandedState: a change forces remeasurement.
    sizeState.value
    return layout(
      width.toInt(), height.toInt(),
      mapOf()
    ) {
      // Placement uses the placeables filled in by the measuring call above.
      layoutAlgorithm.e(
        this,
        measurables,
        placeables
      )
    }
  }

}
