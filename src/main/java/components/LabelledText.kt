/*
 * Builds labelled rows in Compose. LabelledText places a single-line value row, with an optional
 * trailing icon and tap handling, inside LabelledComposable. LabelledComposable stacks a muted
 * label at full width above whatever content it is given. Both take their text styles from
 * Singletons.primary.current during composition.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.WarningColors
import unnamed.Singletons

/** A label above its value; the value row may end in an icon, and the row may be tapped. */
@Composable
fun LabelledText(
    modifier: Modifier = Modifier,
    label: String,
    hint: String = "",
    content: String,
    trailingIcon: Int? = null,
    trailingIconSize: Dp = 24.dp,
    onClick: (() -> Unit)? = null,
) {
    LabelledComposable(label = label, modifier = modifier) {
        // Only a non-null onClick adds clickable, so a row without one has no click handling.
        Row(
            modifier = if (onClick != null) Modifier.fillMaxWidth().clickable(onClick = onClick) else Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An empty value shows the hint instead.
            Text(
                content.ifEmpty { hint },
                Modifier.weight(1f),
                color = WarningColors.textPrimary,
                maxLines = 1,
                style = Singletons.primary.current.smallMedium,
            )
            // An Unspecified tint draws the drawable in its own colours. When trailingIcon is null
            // the icon is left out, and the text's weight fills the whole row.
            trailingIcon?.let { Icon(painterResource(it), null, Modifier.padding(start = 8.dp).size(trailingIconSize), tint = Color.Unspecified) }
        }
    }
}

/** A label above any content. */
@Composable
fun LabelledComposable(label: String, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Column(modifier.fillMaxWidth()) {
        Text(label, color = WarningColors.mutedText, style = Singletons.primary.current.xSmallMedium)
        content()
    }
}
