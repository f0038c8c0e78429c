/*
 * Shows the given styled text inside a full-width, clickable panel drawn in the warning offer
 * colour.
 */
package account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.card.drawPanel
import app.theme2.WarningColors
import unnamed.Singletons

/** The subscription section's invitation to become a Star Rider; a tap runs [onClick]. */
@Composable
fun BecomeRiderCard(text: AnnotatedString, maxLines: Int, onClick: () -> Unit) {
    // The panel padding is passed as zero, so the 12dp on the Text is the only inset, and the tap
    // handler goes on the panel's modifier rather than on the Text.
    drawPanel(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick), padding = androidx.compose.foundation.layout.PaddingValues(0.dp), color = WarningColors.offerPanel) {
        // Text longer than maxLines is cut off by Text's default clip overflow.
        Text(text, Modifier.padding(12.dp), color = WarningColors.textPrimary, maxLines = maxLines, style = Singletons.primary.current.smallMedium)
    }
}
