package app.account

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.label.LabelComponents
import app.ui.label.SimpleTextField
import com.quadavex.ssom.R

/**
 * The first registration step: an email field (starting at email) with its continue button,
 * which hands the typed email to onRegisterClick, and the Google button, which runs onEmailClick.
 */
@Composable
fun RegisterDefaultComponent(email: String, onEmailClick: () -> Any?, onRegisterClick: (String) -> Unit) {
    val fieldModifier = Modifier.width(370.dp)
    val emailState = remember { mutableStateOf(email) }
    SimpleTextField(
        value = emailState.value, onValueChange = { emailState.value = it }, modifier = fieldModifier,
        keyboardType = KeyboardType.Email, placeholder = stringResource(R.string.login_field_username_placeholder), label = null,
    )
    LabelComponents.renderText(
        stringResource(R.string.registration_cta_continue_with_email), fieldModifier,
        onClick = { onRegisterClick(emailState.value) },
    )
    GoogleSignInButton(onClick = { onEmailClick() }, modifier = fieldModifier)
}
