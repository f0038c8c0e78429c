/*
 * Renders firstWord, secondWord and a trailing space as one text, so "Name" and ":" give "Name: ".
 */
package app.markwon.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

@Composable
fun PrefixTextContent(
    textStyle: TextStyle,
    firstWord: String,
    secondWord: String
) {
    Text(text = buildAnnotatedString {
        // The empty SpanStyle adds nothing, so textStyle alone sets the look.
        withStyle(
            style = SpanStyle()
        ) {
            append(firstWord)
            append(secondWord)
            append(" ")
        }
    }, modifier = Modifier, style = textStyle)
}
