package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.theme3.TitledDialog
import account.DialogActionLambda
import com.quadavex.ssom.R

/**
 * The second step of cancelling a subscription: the cancel button stays off until the player ticks
 * that they understand what cancelling means; keeping the subscription or closing dismisses.
 */
@Composable
fun showCancelSubscriptionDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val acknowledged = remember { mutableStateOf(false) }
    TitledDialog(
        title = stringResource(R.string.cancel_subscription_title),
        primaryButtonText = stringResource(R.string.cancel_subscription_cancel),
        primaryButtonAction = onConfirm,
        dismissible = acknowledged.value,
        message = stringResource(R.string.cancel_subscription_keep),
        onDismiss = onDismiss,
        onCloseClick = onDismiss,
    ) {
        DialogActionLambda(1, acknowledged)(Unit)
    }
}
