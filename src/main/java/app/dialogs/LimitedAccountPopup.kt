/*
 * Shows a popup about a limited account: the body is a resource string with deletionDate as its
 * format argument, and the single button reports Destination.Popup.LimitedAccount.Clicked before
 * calling onClose.
 */
package app.dialogs

import analytics2.LocalAnalytics
import analytics2.Destination
import analytics2.ScreenEvent.PopupScreen
import analytics2.trackScreenViewOnFirstShown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme3.TitledDialog
import app.theme3.DialogText
import app.theme3.PromptPlacement
import com.quadavex.ssom.R

/**
 * Informs the user their account is limited; deletionDate fills the format argument of the description
 * string.
 */
@Composable
fun LimitedAccountPopup(
    deletionDate: String,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    val analytics = LocalAnalytics.current
    trackScreenViewOnFirstShown(PopupScreen.LimitedAccountPopup)
    // deletionDate goes into the string as given, with no parsing or formatting, so an empty value
    // is inserted unchanged. No onCloseClick is passed, so this button is the only place onClose
    // is called.
    TitledDialog(
        title = stringResource(R.string.limited_account_popup_title),
        content = {
            DialogText(
                stringResource(
                    R.string.limited_account_popup_description, deletionDate
                )
            )
        },
        modifier = modifier,
        primaryButtonText = stringResource(R.string.limited_account_popup_cta),
        primaryButtonAction = remember(analytics, onClose) {
            {
                // The lambda is remembered on analytics and onClose, so the same instance is kept
                // until one of them changes.
                analytics.track(Destination.Popup.LimitedAccount.Clicked)
                onClose()
            }
        },
        placement = PromptPlacement.PromptPlacementStart(R.drawable.img_verify_girlie_success)
    )
}
