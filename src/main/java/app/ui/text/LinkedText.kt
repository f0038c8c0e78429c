package app.ui.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString

/** [text] with each of [links] (found in it) drawn in [linkStyle] and running the action at the same index when tapped. */
fun linkedText(text: String, links: List<String>, linkStyle: SpanStyle, actions: List<() -> Unit>): AnnotatedString =
    buildAnnotatedString {
        append(text)
        links.forEachIndexed { index, link ->
            val start = text.indexOf(link)
            if (start >= 0) {
                addLink(LinkAnnotation.Clickable(link, TextLinkStyles(linkStyle)) { actions[index]() }, start, start + link.length)
            }
        }
    }
