package garlador.ui

import analytics2.AnalyticsManager2
import analytics2.LocalAnalyticsManager
import analytics2.ScreenEvent
import analytics2.trackScreenViewOnFirstShown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.discover.SelectionAction
import app.theme3.TitledDialog
import com.quadavex.ssom.R
import java.util.Locale

/**
 * Stable care purchase popup; the confirm and cancel actions are both built with the analytics
 * manager.
 */
@Composable
fun ConfirmDialog(
    onConfirmButtonPress: () -> Unit,
    onCancelButtonPress: () -> Unit,
    modifier: Modifier = Modifier,
    days: Int,
    price: Int
) {
    val analyticsManager: AnalyticsManager2 = LocalAnalyticsManager.current
    // Named to record the ConfirmGarlaDorPopup screen view once, on first display.
    trackScreenViewOnFirstShown(ScreenEvent.PopupScreen.ConfirmGarlaDorPopup)
    val titleString = stringResource(id = R.string.store_stable_care_confirm_title)
    val localRoot = Locale.ROOT
    // Locale.ROOT keeps the uppercasing of the labels the same on every device; under a Turkish
    // locale, "i" would become a dotted "İ".
    val confirmString = stringResource(id = R.string.store_stable_care_confirm_action).uppercase(localRoot)
    TitledDialog(title = titleString,
        image = R.drawable.ic_stablecaredays,
        createHelpAction = remember(analyticsManager, onConfirmButtonPress) {
            ConfirmButtonLambda(analyticsManager, onConfirmButtonPress)
        },
        topSlot = { GarlaDorDialogLambda(days, price) },
        confirmText = confirmString,
        cancelText = stringResource(id = R.string.common_cancel).uppercase(localRoot),
        modifier = modifier,
        onDismissRequest = onCancelButtonPress,
        selectionAction = remember(analyticsManager, onCancelButtonPress) {
            SelectionAction(analyticsManager, onCancelButtonPress, 1)
        })
}
