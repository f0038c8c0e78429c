/*
 * Shows the label in the given span style within a row. When clickable is true, a tap opens the
 * label as a URI through the composition's URI handler.
 */
package app.markwon.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.compose2.clickableSingle

@Composable
fun RowScope.LabelContent(
    clickable: Boolean,
    textStyle: TextStyle,
    label: String,
    spanStyle: SpanStyle
) {
    val uriHandler = LocalUriHandler.current
    // The click lambda is remembered per handler and label, so it is rebuilt only when one of them
    // changes.
    val modifier = if (clickable) {
        Modifier.clickableSingle(onClick = remember(
            uriHandler,
            label
        ) {
            { uriHandler.openUri(label) }
        })
    } else Modifier
    // weight with fill set to false lets the label shrink into the space the other row items
    // leave, without stretching to fill it.
    Text(text = buildAnnotatedString {
        withStyle(
            style = spanStyle
        ) {
            append(label)
        }
    }, modifier = modifier.weight(1f, false), style = textStyle)
}
