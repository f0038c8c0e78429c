package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme3.DialogText
import app.theme3.TitledDialog
import com.quadavex.ssom.R

/**
 * A survey's invitation with its own [title], [message] and [buttonText]: the button runs
 * [onConfirm] (the survey), closing runs [onDismiss].
 */
@Composable
fun showSurveyDialog(title: String, message: String, buttonText: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    TitledDialog(
        title = title,
        primaryButtonText = buttonText,
        primaryButtonAction = onConfirm,
        message = stringResource(R.string.common_close),
        onDismiss = onDismiss,
        onCloseClick = onDismiss,
    ) {
        DialogText(message)
    }
}
