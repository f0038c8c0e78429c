/*
 * Wraps PrimaryCardContainer with 16dp padding. It puts a header row above the caller's content: a
 * 24dp icon tinted WarningColors.icon, followed by the bold title. Callers choose only the title,
 * the icon and an optional background; the header's spacing and sizes are fixed here.
 */
package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.card.PrimaryCardContainer
import app.theme2.WarningColors
import unnamed.Singletons

/** A card container headed by an icon and a title, above its content. */
@Composable
fun PrimaryCardContainerWithIconAndTitle(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes headerIcon: Int,
    backgroundColor: Color = WarningColors.cardBackground,
    content: @Composable ColumnScope.() -> Unit,
) {
    PrimaryCardContainer(modifier, backgroundColor, PaddingValues(16.dp)) {
        Row(Modifier.padding(bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(headerIcon), null, Modifier.padding(end = 8.dp).size(24.dp), tint = WarningColors.icon)
            Text(title, color = WarningColors.title, style = Singletons.primary.current.bold)
        }
        // content runs in the container's ColumnScope, so it stacks below the header row, set 8dp
        // lower by the row's bottom padding.
        content()
    }
}
