/*
 * Renders a clickable news card. It is a primary card container set to the given width and the
 * full available height, tinted with the warning card background, and it holds the news image,
 * title and description.
 */
package lobby.discover

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.card.PrimaryCardContainer
import app.theme2.WarningColors

val CardWidth = 57.dp
val CardHeight = 116.dp

@Composable
fun NewsCard(
    modifier: Modifier = Modifier,
    width: Dp,
    imageUrl: String?,
    title: String,
    description: String,
    onClick: () -> Unit
) {
    // Clickable comes before width and fillMaxHeight in the chain, so the tap area covers the
    // whole sized card.
    PrimaryCardContainer(
        modifier = modifier
            .clickable { onClick() }
            .width(width)
            .fillMaxHeight(),
        backgroundColor = WarningColors.cardBackground,
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
        content = {
            NewsCardContent(
                imageUrl = imageUrl,
                title = title,
                description = description
            )
        },
    )
}
