package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme3.DialogText
import app.theme3.TitledDialog
import com.quadavex.ssom.R

/**
 * The low-disk-space alert: the update needs [required] MB and [missing] MB more must be freed;
 * the button retries.
 */
@Composable
fun FreeSpaceAlert(required: Long, missing: Long, onRetry: () -> Unit) {
    TitledDialog(
        title = stringResource(R.string.alert_notEnoughSpace_title),
        primaryButtonText = stringResource(R.string.common_retry),
        primaryButtonAction = onRetry,
        onCloseClick = onRetry,
    ) {
        DialogText(stringResource(R.string.alert_notEnoughSpace_description, required, missing))
    }
}
