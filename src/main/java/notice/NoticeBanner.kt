/*
 * Draws a small notice strip. NoticeType gives the background and content colours, and NoticeIcon
 * wraps an optional vector drawn before the text. Icon and text are tinted alike.
 */
package notice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme2.WarningColors
import unnamed.Singletons

/** The kind of a notice, which gives its colours. */
enum class NoticeType(val container: Color, val content: Color) {
    /**
     * Info is the only type, with a surfaceSelected background and onPrimary content.
     */
    Info(WarningColors.surfaceSelected, WarningColors.onPrimary),
}

/**
 * Wraps the vector that NoticeBanner takes as an optional icon.
 */
class NoticeIcon(val icon: ImageVector)

/** A one-line notice: its icon, then its text, on the type's colour. */
@Composable
fun NoticeBanner(text: String, modifier: Modifier = Modifier, type: NoticeType, icon: NoticeIcon? = null) {
    /**
     * The rounded 8 dp background comes before padding, so the padding lies inside the coloured
     * area.
     */
    Row(
        modifier.background(type.container, RoundedCornerShape(8.dp)).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is 16 dp, decorative, tinted like the text and followed by an 8 dp gap. Without
        // it, the text starts at the padding.
        icon?.let { Icon(it.icon, null, Modifier.padding(end = 8.dp).size(16.dp), tint = type.content) }
        Text(text, color = type.content, style = Singletons.primary.current.xSmallMedium)
    }
}
