package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme3.TitledDialog
import com.quadavex.ssom.R

/**
 * The no-internet dialog (its text is [NoInternetDialogComposable]); retrying or dismissing calls onRetry.
 */
@Composable
fun showNoInternetDialog(onRetry: () -> Any) {
    TitledDialog(
        title = stringResource(R.string.alert_noInternetConnection_title),
        primaryButtonText = stringResource(R.string.common_retry),
        primaryButtonAction = { onRetry() },
        onDismiss = { onRetry() },
        onCloseClick = { onRetry() },
        content = NoInternetDialogComposable,
    )
}

/**
 * The same dialog under the name the onboarding's retry (`WifiStateIndicator`) calls.
 */
@Composable
fun NoInternetDialog(onRetry: () -> Unit) = showNoInternetDialog(onRetry)
