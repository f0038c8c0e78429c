/*
 * Shows a generic error popup through TitledDialog, handing onClose to the close control
 * unchanged, while the primary button reports Destination.Popup.CommonError.Clicked to the
 * analytics from LocalAnalytics and then calls onRetry.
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
import app.theme3.PromptPlacement
import com.quadavex.ssom.R

@Composable
fun CommonErrorDialog(modifier: Modifier = Modifier, onClose: () -> Unit, onRetry: () -> Unit) {
    val analytics = LocalAnalytics.current
    trackScreenViewOnFirstShown(PopupScreen.CommonErrorPopup)
    TitledDialog(
        title = stringResource(R.string.common_error_title),
        primaryButtonText = stringResource(R.string.general_ok),
        primaryButtonAction = remember(analytics, onRetry) {
            {
                // The surrounding lambda is remembered on analytics and onRetry, so one instance
                // survives recompositions and is rebuilt when either changes. Tracking runs first,
                // so the click is recorded even if onRetry throws.
                analytics.track(Destination.Popup.CommonError.Clicked)
                onRetry()
            }
        },
        modifier = modifier,
        placement = PromptPlacement.PromptPlacementStart(R.drawable.crisis_donkey),
        onCloseClick = onClose,
        content = { CommonErrorContent(onClose) }
    )
}

/**
 * The dialog's body between its title and its button: the title says it all, so only a gap; a
 * dismiss request (back) calls [onClose] through the dialog.
 */
@Composable
fun CommonErrorContent(@Suppress("UNUSED_PARAMETER") onClose: () -> Unit) {
    Spacer(Modifier.height(16.dp))
}
