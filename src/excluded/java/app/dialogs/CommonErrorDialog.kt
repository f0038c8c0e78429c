package app.dialogs

import analytics2.LocalAnalytics
import analytics2.Screen.PopupScreen
import analytics2.trackScreenViewOnFirstShown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme3.DialogBaseConfigurator
import app.theme3.PromptPlacement
import com.quadavex.ssom.R

/**
 * Generic error dialog: its only button runs onRetry, while onClose is passed to the content.
 */
@Composable
fun CommonErrorDialog(modifier: Modifier = Modifier, onClose: () -> Unit, onRetry: () -> Unit) {
    val analytics = LocalAnalytics.current
    trackScreenViewOnFirstShown(PopupScreen.CommonErrorPopup)
    DialogBaseConfigurator(
        title = stringResource(R.string.common_error_title),
        positiveButtonName = stringResource(R.string.general_ok),
        positiveButtonOnClick = remember(analytics, onRetry) {
            {
                // The click is logged before onRetry runs.
                analytics.trackButtonClick()
                onRetry()
            }
        },
        modifier = modifier,
        image = PromptPlacement.Start(R.drawable.crisis_donkey),
        content = { CommonErrorContent(onClose) }
    )
}
