/*
 * Renders a full-width text row with a background color, rounded clipping and click handling,
 * using annotatedText when it is present and otherwise wrapping the plain text. Clicks do not run
 * onClick directly; the callback is handed to the ActionEmitter passed to invoke.
 */
package account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose2.ActionEmitter

internal class AnnotatedTextLambda(
    private val annotatedText: AnnotatedString?,
    private val text: String,
    private val modifier: Modifier,
    private val borderColor: Color,
    private val onClick: () -> Unit,
    private val textColor: Color,
    private val maxLines: TextAlign,
    private val style: TextStyle,
) {
    @Composable
    operator fun invoke(manager: ActionEmitter) {
        // Modifier order matters here: clip comes before background, so the fill gets the 2
        // percent rounded corners. Clickable comes after padding, so only the inner content area
        // responds to taps.
        Text(
            text = annotatedText ?: AnnotatedString(text),
            modifier = modifier
                .clip(RoundedCornerShape(2))
                .background(borderColor, RectangleShape)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clickable {
                    manager.emit(onClick)
                },
            color = textColor,
            textAlign = maxLines,
            style = style,
        )
    }
}
