@file:JvmName("PurchasePendingAlert")

package app.dialogs

import analytics2.LocalAnalytics
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme3.DialogText
import app.theme3.TitledDialog
import com.quadavex.ssom.R

/**
 * A purchase still waiting for its payment once the store stops waiting for it; its button logs
 * the click and calls [onClose].
 */
@Composable
fun showPurchasePendingAlert(onClose: () -> Unit) {
    val analytics = LocalAnalytics.current
    TitledDialog(
        title = stringResource(R.string.alert_pendingPurchase_title),
        primaryButtonText = stringResource(R.string.general_ok),
        primaryButtonAction = { ResetAndRunAction(analytics, onClose).invoke() },
        onCloseClick = onClose,
    ) {
        DialogText(stringResource(R.string.alert_pendingPurchase_description))
    }
}
