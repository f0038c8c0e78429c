/*
 * Adapts two float State values into a (Density) -> IntOffset function that reads them on each
 * call and truncates each toward zero.
 */
package app.lobby.wifi

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class OffsetLambda(
    private val offsetX: State<Float>,
    private val offsetY: State<Float>
) : (Density) -> IntOffset {

    override fun invoke(density: Density) = IntOffset(
        x = offsetX.value.toInt(),
        y = offsetY.value.toInt()
    )
}
