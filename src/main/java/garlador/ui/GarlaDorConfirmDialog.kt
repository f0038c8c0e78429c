/*
 * Shows the stable-care confirmation dialog. It logs a screen view and wraps the confirm and
 * cancel callbacks in remembered SelectionAction objects built with the analytics manager. These
 * go to TitledDialog with an uppercased confirm label and the GarlaDorDialogLambda body.
 */
package garlador.ui

import analytics2.Analytics
import analytics2.LocalAnalytics
import analytics2.ScreenEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.discover.SelectionAction
import app.theme3.TitledDialog
import com.quadavex.ssom.R
import java.util.Locale

@Composable
fun ConfirmDialog(
    onConfirmButtonPress: () -> Unit,
    onCancelButtonPress: () -> Unit,
    modifier: Modifier = Modifier,
    days: Int,
    price: Int
) {
    val analyticsManager: Analytics = LocalAnalytics.current
    // Records the ConfirmGarlaDorPopup screen view once, on first display.
    LaunchedEffect(Unit) { analyticsManager.trackScreen(ScreenEvent.PopupScreen.ConfirmGarlaDorPopup) }
    val titleString = stringResource(id = R.string.store_stable_care_confirm_title)
    val localRoot = Locale.ROOT
    // Locale.ROOT keeps the uppercased label the same on every device locale, so a Turkish locale,
    // for example, does not turn i into a dotted İ.
    val confirmString = stringResource(id = R.string.store_stable_care_confirm_action).uppercase(localRoot)
    // The cancel action closes the dialog with its close icon.
    val cancelAction = remember(analyticsManager, onCancelButtonPress) {
        SelectionAction(analyticsManager, onCancelButtonPress, 1)
    }
    // Dismissing the dialog calls onCancelButtonPress directly, without going through
    // cancelAction.
    TitledDialog(title = titleString,
        iconRes = R.drawable.ic_stablecaredays,
        primaryButtonAction = remember(analyticsManager, onConfirmButtonPress) {
            SelectionAction(analyticsManager, onConfirmButtonPress, 0)
        }.let { confirm -> { confirm.invoke() } },
        content = { GarlaDorDialogLambda(days, price) },
        primaryButtonText = confirmString,
        showCloseIcon = true,
        onCloseClick = { cancelAction.invoke() },
        modifier = modifier,
        onDismiss = onCancelButtonPress)
}
