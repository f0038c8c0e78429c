package app.text

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Text that takes the largest font size between [minFontSize] and [maxFontSize] at which it fits its
 * bounds in [maxLines] lines, placed by [alignment] (written from the campaign card, its caller).
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    minFontSize: TextUnit,
    maxFontSize: TextUnit,
    alignment: Alignment,
    maxLines: Int,
    style: TextStyle,
) {
    Box(modifier = modifier, contentAlignment = alignment) {
        BasicText(
            text = text,
            style = style.copy(color = color),
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
            autoSize = TextAutoSize.StepBased(minFontSize = minFontSize, maxFontSize = maxFontSize),
        )
    }
}
