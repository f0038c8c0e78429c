/*
 * Shows an update-failed dialog with a retry button and a "later" message. The retry button and
 * the dismiss handler each report their own analytics event before calling the caller's callback.
 * The close control calls onLaterButton directly, so closing there reports no event.
 */
package app.dialogs

import analytics2.Destination
import analytics2.LocalAnalytics
import analytics2.ScreenEvent.PopupScreen
import analytics2.trackScreenViewOnFirstShown
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme3.TitledDialog
import com.quadavex.ssom.R

@Composable
fun UpdateFailedDialog(
    onRetryButton: () -> Unit,
    onLaterButton: () -> Unit,
) {
    val analytics = LocalAnalytics.current
    trackScreenViewOnFirstShown(PopupScreen.UpdateFailedPopup)
    // Both button labels are uppercased with Kotlin's locale-independent uppercase(), so they do
    // not change with the device locale.
    TitledDialog(
        title = stringResource(R.string.update_failed_dialog_title),
        content = {
            UpdateFailedContent()
        },
        primaryButtonText = stringResource(R.string.update_failed_dialog_retry).uppercase(),
        primaryButtonAction = remember(onRetryButton, analytics) {
            {
                // The lambda is remembered on onRetryButton and analytics. Reporting
                // Prompt.Primary comes before the retry, so the click is recorded even if
                // onRetryButton throws.
                analytics.track(Destination.Popup.Prompt.Primary)
                onRetryButton()
            }
        },
        message = stringResource(R.string.update_failed_dialog_later).uppercase(),
        onDismiss = remember(analytics, onLaterButton) {
            {
                // Dismissal reports Prompt.Secondary and then defers the update, which is the same
                // callback the close control uses without tracking.
                analytics.track(Destination.Popup.Prompt.Secondary)
                onLaterButton()
            }
        },
        onCloseClick = onLaterButton,
    )
}

/**
 * The dialog's body between its title and buttons: the title says it all, so only a gap.
 */
@Composable
fun UpdateFailedContent() {
    Spacer(Modifier.height(16.dp))
}
