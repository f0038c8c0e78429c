package app.dialogs

import analytics2.LocalAnalytics
import analytics2.Screen.PopupScreen
import analytics2.trackScreenViewOnFirstShown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme3.DialogBaseConfigurator
import app.theme3.DialogText
import app.theme3.PromptPlacement
import com.quadavex.ssom.R

/**
 * Informs the user their account is limited; userName fills the format argument of the description
 * string.
 */
@Composable
fun LimitedAccountPopup(
    userName: String,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    // Used as a remember key below, so the click lambda is rebuilt if the provided analytics
    // changes.
    val analytics = LocalAnalytics.current
    trackScreenViewOnFirstShown(PopupScreen.LimitedAccountPopup)
    DialogBaseConfigurator(
        title = stringResource(R.string.limited_account_popup_title),
        content = {
            DialogText(
                stringResource(
                    R.string.limited_account_popup_description, userName
                )
            )
        },
        modifier = modifier,
        positiveButtonName = stringResource(R.string.limited_account_popup_cta),
        positiveButtonOnClick = remember(analytics, onClose) {
            {
                // The click is logged before onClose runs.
                analytics.trackButtonClick()
                onClose()
            }
        },
        image = PromptPlacement.Start(resourceId = R.drawable.img_verify_girlie_success)
    )
}
