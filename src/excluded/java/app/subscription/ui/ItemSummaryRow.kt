/*
 * Lays out one summary entry inside a FlowRow: an optional tinted icon, a single-line name, and an
 * optional clickable label built from item. Every child uses alignByBaseline, so the icon, name
 * and label all line up on one text baseline.
 */
package app.subscription.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quadavex.ssom.R
import app.ui.label.LabelComponents
import app.ui.label.LabelSpec
import labels.LabelStyle

@Composable
fun FlowRowScope.ItemSummaryRow(
    @DrawableRes icon: Int?,
    name: String,
    item: String?,
    tint: Color,
    action: () -> Unit
) {
    if (icon != null) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.alignByBaseline().size(24.dp),
            tint = tint,
        )
    }

    // The start padding is used only when an icon comes before the name. weight(1f, fill = true)
    // gives the name all the width left over after the icon and label.
    Text(
        text = name,
        modifier = Modifier
            .padding(start = if (icon != null) 16.dp else 0.dp, end = 16.dp)
            .alignByBaseline()
            .weight(1f, fill = true),
        maxLines = 1,
        style = LocalAppTypography.current.black,
    )

    // The label, and with it the action callback, appears only when item is non-null. If item is
    // null, action is never attached.
    if (item != null) {

        val spec = LabelSpec.TextSpec(
            text = item,
            drawable = R.drawable.ic_sidebar_shop,
        )

        LabelComponents.render(
            spec = spec,
            modifier = Modifier.alignByBaseline(),
            style = LabelStyle.Summary,
            action = action
        )
    }
}
