package app.account

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.label.LabelComponents
import com.quadavex.ssom.R

/**
 * The Google registration step: one button naming the Google account's email, which runs
 * onRegisterClick.
 */
@Composable
fun RegisterConfirmDialog(email: String, modifier: Modifier = Modifier, onRegisterClick: () -> Unit) {
    LabelComponents.renderText(
        stringResource(R.string.registration_cta_create_account_google, email), modifier.width(370.dp),
        onClick = onRegisterClick,
    )
}
