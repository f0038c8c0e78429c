package app.card

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A panel headed by an icon and a title, above its content (the account screen's sections). */
@Composable
fun SectionCard(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    title: String,
    iconRes: Int?,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable ColumnScope.() -> Unit,
) {
    drawPanel(modifier = modifier, contentModifier = contentModifier, contentPadding = contentPadding) {
        drawTextBlock(title = title, iconRes = iconRes)
        content()
    }
}
