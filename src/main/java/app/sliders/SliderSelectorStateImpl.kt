/*
 * Holds three float animations for a slider selector: the highlight's position in option units,
 * and its start and end corner percents. selectOption launches all three in the caller's scope,
 * and the getters return the current animated values, so code that reads them follows each frame.
 * Label colours are derived from the offset, blending each option from the start colour toward the
 * end colour as the highlight moves away from it.
 */
package app.sliders

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.abs

class SliderSelectorStateImpl private constructor(
    private val startColor: Color,
    private val endColor: Color,
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val startPaddingAnimatable: Animatable<Float, AnimationVector1D>,
    private val endPaddingAnimatable: Animatable<Float, AnimationVector1D>,
    private val optionCount: Int,
    private val animationSpec: AnimationSpec<Float>,
) : SliderSelectorState {

    /**
     * Starts the offset at the selected index without animation. Both corner percents begin at 50
     * when the first option is selected and at 15 otherwise, and every animation uses a 500 ms
     * ease.
     */
    constructor(
        options: List<String>,
        selectedOption: Int,
        startColor: Color,
        endColor: Color
    ) : this(
        offsetAnimatable = Animatable(selectedOption.toFloat()),
        startPaddingAnimatable = if (selectedOption == 0) {
            Animatable(50f)
        } else {
            Animatable(15f)
        },
        endPaddingAnimatable = if (selectedOption == 0) {
            Animatable(50f)
        } else {
            Animatable(15f)
        },
        optionCount = options.size,
        animationSpec = tween(
            easing = FastOutSlowInEasing,
            durationMillis = 500
        ),
        startColor = startColor,
        endColor = endColor
    )

    // Label colour per option, blended by its distance from the current offset
    private val labels: State<List<Color>> = derivedStateOf {
        // For example, offset 0.4 gives option 0 a blend of 0.4, option 1 a blend of 0.6, and
        // option 2 a blend clamped to 1, which is the end colour. Only options within one unit of
        // the offset differ from the end colour.
        List(optionCount) { index ->
            lerp(startColor, endColor, abs(selectedOffset - index).coerceIn(0f, 1f))
        }
    }

    override val selectedOffset: Float
        get() = offsetAnimatable.value

    override val optionLabels: List<Color>
        get() = labels.value

    /**
     * Truncates toward zero, so 49.7 during an animation becomes 49 percent.
     */
    override val endPadding: Int
        get() = endPaddingAnimatable.value.toInt()

    override val startPadding: Int
        get() = startPaddingAnimatable.value.toInt()

    /**
     * Launches three independent coroutines, so the three moves run in parallel and a later call
     * restarts each Animatable from its current value. Both corner percents always target 50.
     */
    override fun selectOption(scope: CoroutineScope, option: Int) {
        scope.launch {
            Timber.d("[[]] selectOption: animate to $option")
            offsetAnimatable.animateTo(option.toFloat(), animationSpec)
        }
        scope.launch {
            startPaddingAnimatable.animateTo(50f, animationSpec)
        }
        scope.launch {
            endPaddingAnimatable.animateTo(50f, animationSpec)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SliderSelectorStateImpl

        if (startColor != other.startColor) return false
        if (endColor != other.endColor) return false
        if (offsetAnimatable != other.offsetAnimatable) return false
        if (startPaddingAnimatable != other.startPaddingAnimatable) return false
        if (endPaddingAnimatable != other.endPaddingAnimatable) return false
        if (labels != other.labels) return false
        if (optionCount != other.optionCount) return false
        if (animationSpec != other.animationSpec) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startColor.hashCode()
        result = 31 * result + endColor.hashCode()
        result = 31 * result + offsetAnimatable.hashCode()
        result = 31 * result + startPaddingAnimatable.hashCode()
        result = 31 * result + endPaddingAnimatable.hashCode()
        result = 31 * result + labels.hashCode()
        result = 31 * result + optionCount
        result = 31 * result + animationSpec.hashCode()
        return result
    }
}
