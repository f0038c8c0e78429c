/*
 * Renders a TextButton whose content comes from LinkTextButtonContent. Its click goes through the
 * given manager's emit instead of calling onClick directly.
 */
package app.ui.label

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose2.ActionEmitter as Manager

class LinkButtonContent(
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val iconRes: Int?,
    private val text: String,
    private val textColor: Color,
    private val showExternalIcon: Boolean,
) {
    @Composable
    operator fun invoke(manager: Manager) {
        // Keyed on manager and onClick, so the same lambda instance survives recompositions until
        // either one changes.
        val internalClick: () -> Unit = remember(manager, onClick) {
            {
                manager.emit { onClick() }
            }
        }

        TextButton(
            onClick = internalClick,
            modifier = Modifier,
            enabled = enabled,
        ) {
            // with supplies the dispatch receiver that the RowScope extension invoke needs inside
            // the button's row.
            with(LinkTextButtonContent(iconRes, text, textColor, showExternalIcon)) {
                invoke()
            }
        }
    }
}
