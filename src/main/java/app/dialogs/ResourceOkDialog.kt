/*
 * Shows an OK dialog whose title, body text and image all come from resource ids given by the
 * caller. The button press goes straight to onOkButtonPress, with no analytics tracking or
 * remembered wrapper.
 */
package app.dialogs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme3.TitledDialog
import app.theme3.DialogText
import app.theme3.PromptPlacement
import com.quadavex.ssom.R

@Composable
fun ResourceOkDialog(
    @StringRes titleResId: Int,
    @StringRes textResId: Int,
    @DrawableRes imageResId: Int,
    onOkButtonPress: () -> Unit
) {
    TitledDialog(
        title = stringResource(titleResId),
        content = {
            DialogText(stringResource(textResId))
        },
        primaryButtonText = stringResource(R.string.general_ok),
        placement = PromptPlacement.PromptPlacementStart(imageResId),
        primaryButtonAction = onOkButtonPress,
    )
}
