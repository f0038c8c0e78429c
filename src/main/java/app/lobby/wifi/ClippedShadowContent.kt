/*
 * Draws a clickable row that, only while enabled, reports the inverse of the current checked value
 * through onCheckedChange. It never changes checked itself, so a new checked value arrives only
 * with a new instance. The content lambda fills the row and receives the same checked value.
 */
package app.lobby.wifi

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import modifiers.rounded

class ClippedShadowContent(
    private val enabled: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val checked: Boolean,
    private val content: @Composable RowScope.(Boolean) -> Unit
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        Row(
            modifier = Modifier
                .clickable(onClick = { if (enabled) onCheckedChange(!checked) })
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .rounded(100f)
                .animateContentSize()
                .padding(horizontal = 4.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            content(checked)
        }
    }
}
