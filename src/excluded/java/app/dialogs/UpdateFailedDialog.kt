package app.dialogs

import analytics2.LocalAnalytics
import analytics2.Screen.PopupScreen
import analytics2.trackScreenViewOnFirstShown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.theme3.DialogBaseConfigurator
import com.quadavex.ssom.R

/**
 * Dialog shown after a failed update, offering a retry or postponing; both buttons log a click
 * before calling back.
 */
@Composable
fun UpdateFailedDialog(
    onRetryButton: () -> Unit,
    onLaterButton: () -> Unit,
) {
    val analytics = LocalAnalytics.current
    trackScreenViewOnFirstShown(PopupScreen.UpdateFailedPopup)
    // Each click lambda is remembered against its callback and analytics, so it is rebuilt only
    // when one of them changes.
    DialogBaseConfigurator(
        title = stringResource(R.string.update_failed_dialog_title),
        content = {
            UpdateFailedContent()
        },
        positiveButtonName = stringResource(R.string.update_failed_dialog_retry).uppercase(),
        positiveButtonOnClick = remember(onRetryButton, analytics) {
            {
                // The click is logged first, before the caller reacts to the retry.
                analytics.trackButtonClick()
                onRetryButton()
            }
        },
        neutralButtonName = stringResource(R.string.update_failed_dialog_later).uppercase(),
        neutralButtonOnClick = remember(analytics, onLaterButton) {
            {
                analytics.trackButtonClick()
                onLaterButton()
            }
        }
    )
}
