/*
 * Draws a drawable resource as a padded, untinted icon whose taps are handed to the given
 * ActionEmitter.
 */
package app.markwon.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose2.ActionEmitter
import androidx.compose.ui.graphics.Color

@Composable
fun ClickableBoxContent(
    manager: ActionEmitter,
    iconId: Int,
    padding: Float,
    onClick: (() -> Unit)?
) {
    // Remembered per manager and onClick, so the lambda given to clickable stays the same across
    // recompositions. A null onClick still leaves the icon clickable, but a tap emits nothing.
    val onClickAction = remember(manager, onClick) {
        { if (onClick != null) manager.emit(onClick) }
    }
    // A tint of Color.Unspecified keeps the drawable's own colors.
    Icon(
        painter = painterResource(id = iconId),
        contentDescription = null,
        modifier = Modifier
            .padding(padding.dp)
            .clickable(onClick = onClickAction),
        tint = Color.Unspecified
    )
}
