package ui.update

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

/**
 * What the Play button shows, as PlayButtonViewModel maps it from the download state and the login
 * queue. The progress states carry their label, colours and the part of the bar they fill.
 */
sealed class PlayButtonState {
    class Hidden : PlayButtonState()

    class Disabled : PlayButtonState()

    class Enabled : PlayButtonState()

    /** Waiting in the login queue; -1 when the server gave no position. */
    class Queued(val position: Int) : PlayButtonState()

    class Retrying(val attempt: Int) : PlayButtonState()

    sealed class Progress(
        @StringRes val text: Int,
        val backgroundColors: Color,
        val textColor: Color,
        val progressBounds: ClosedFloatingPointRange<Float>,
        val progressPercentage: Int,
        val progressColor: Color,
    ) : PlayButtonState()

    class Downloading(
        text: Int, backgroundColors: Color, textColor: Color,
        progressBounds: ClosedFloatingPointRange<Float>, progressPercentage: Int, progressColor: Color,
    ) : Progress(text, backgroundColors, textColor, progressBounds, progressPercentage, progressColor)

    class Installing(
        text: Int, backgroundColors: Color, textColor: Color,
        progressBounds: ClosedFloatingPointRange<Float>, progressPercentage: Int, progressColor: Color,
    ) : Progress(text, backgroundColors, textColor, progressBounds, progressPercentage, progressColor)

    class Checking(
        text: Int, backgroundColors: Color, textColor: Color,
        progressBounds: ClosedFloatingPointRange<Float>, progressPercentage: Int, progressColor: Color,
    ) : Progress(text, backgroundColors, textColor, progressBounds, progressPercentage, progressColor)
}

/**
 * The part of the whole bar (0..1) a phase fills: it starts at [start] and grows by [percentage]
 * points of the whole bar.
 */
fun progressBounds(percentage: Float, start: Float): ClosedFloatingPointRange<Float> =
    start..(start + percentage / 100f)
