package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quadavex.ssom.R

/** The line between the landing's sign-in choices. */
@Composable
fun LoginDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier.width(370.dp))
}

/** The help button in the landing's corner. */
@Composable
fun HelpIconButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(Icons.Filled.Info, contentDescription = stringResource(R.string.loginregister_help))
    }
}

@Composable
fun GoogleSignInButton(onClick: () -> Unit, modifier: Modifier) {
    OutlinedButton(onClick = onClick, modifier = modifier) {
        Text(stringResource(R.string.loginregister_cta_signinwithgoogle))
    }
}

/**
 * The welcome landing: the help button (onHasAccount), then either the horse-and-character-first
 * choices (create runs alert, log in runs onBeginGoogleSync; enableGoogle only changes the create
 * label) or Sign in with Google (onNoAccount), create an account (alert) and log in
 * (onBeginGoogleSync). The background is painted only for the first variant.
 */
@Composable
fun WelcomeScreen(
    onHasAccount: () -> Unit,
    onNoAccount: () -> Unit,
    alert: () -> Unit,
    onBeginGoogleSync: () -> Unit,
    enableSsoHeadText: Boolean,
    enableGoogle: Boolean,
    ab_variant_b: Boolean,
) {
    Box(Modifier.fillMaxSize()) {
        HelpIconButton(onHasAccount, Modifier.align(Alignment.TopEnd))
        Column(Modifier.width(370.dp).align(Alignment.Center), verticalArrangement = Arrangement.spacedBy(24.dp)) {
            if (enableSsoHeadText) {
                val createLabel = if (enableGoogle) {
                    R.string.login_cta_create_continue_horse_character_value
                } else {
                    R.string.login_cta_create_horse_character_value
                }
                Button(onClick = alert, modifier = Modifier.fillMaxWidth()) { Text(stringResource(createLabel)) }
                LoginDivider()
                OutlinedButton(onClick = onBeginGoogleSync, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.account_alert_login_button))
                }
            } else {
                GoogleSignInButton(onNoAccount, Modifier.fillMaxWidth())
                LoginDivider()
                Button(onClick = alert, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.login_cta_create_account_value)) }
                OutlinedButton(onClick = onBeginGoogleSync, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.account_alert_login_button))
                }
            }
        }
    }
}
