package app.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.ui.label.ButtonSize
import app.ui.label.ButtonStyle
import app.ui.label.LabelComponents
import app.ui.label.LabelSpec
import com.quadavex.ssom.R

/** The line between the landing's sign-in choices: the divider image. */
@Composable
fun LoginDivider(modifier: Modifier = Modifier) {
    Image(painterResource(R.drawable.img_loginregister_divider), null, modifier)
}

/**
 * The help icon button, a large plain one, top-end and padded 24 on all sides but the bottom,
 * above the landing (the first commit aligned it through the box scope's instance; the caller's
 * modifier goes unused).
 */
@Composable
fun BoxScope.HelpIconButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val help = stringResource(R.string.loginregister_help)
    LabelComponents.renderSpec(
        LabelSpec.IconSpec(R.drawable.ic_help),
        Modifier.align(Alignment.TopEnd).padding(start = 24.dp, top = 24.dp, end = 24.dp).zIndex(100.0f)
            .semantics { contentDescription = help },
        ButtonSize.Large,
        ButtonStyle.Plain,
        onClick = onClick,
    )
}

@Composable
fun GoogleSignInButton(onClick: () -> Unit, modifier: Modifier) {
    val label = stringResource(R.string.loginregister_cta_signinwithgoogle)
    LabelComponents.renderSpec(
        LabelSpec.TextSpec(label, null, R.drawable.ic_signinwithgoogle, Color.Unspecified),
        modifier,
        style = ButtonStyle.SignInWithGoogle,
        onClick = onClick,
    )
}

/**
 * The welcome landing: the help button (onHasAccount), then either the horse-and-character-first
 * choices (create runs alert, log in runs onBeginGoogleSync; enableGoogle only changes the create
 * label) or Sign in with Google (onNoAccount), create an account (alert) and log in
 * (onBeginGoogleSync). The bg_welcome_abtest background is painted only for the first of these,
 * when not ab_variant_b.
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
    val boxModifier = if (enableSsoHeadText && !ab_variant_b) {
        Modifier.fillMaxSize().paint(painterResource(R.drawable.bg_welcome_abtest), contentScale = ContentScale.Crop)
    } else {
        Modifier.fillMaxSize()
    }
    Box(boxModifier, contentAlignment = Alignment.Center) {
        HelpIconButton(onHasAccount)
        Column(Modifier.width(370.dp), verticalArrangement = Arrangement.spacedBy(24.dp)) {
            val login = stringResource(R.string.account_alert_login_button)
            if (enableSsoHeadText) {
                val createLabel = if (enableGoogle) {
                    R.string.login_cta_create_continue_horse_character_value
                } else {
                    R.string.login_cta_create_horse_character_value
                }
                LabelComponents.renderText(stringResource(createLabel), Modifier.fillMaxWidth(), onClick = alert)
                LoginDivider()
                LabelComponents.renderText(login, Modifier.fillMaxWidth(), style = ButtonStyle.Secondary, onClick = onBeginGoogleSync)
            } else {
                GoogleSignInButton(onNoAccount, Modifier.fillMaxWidth())
                LoginDivider()
                LabelComponents.renderText(stringResource(R.string.login_cta_create_account_value), Modifier.fillMaxWidth(), onClick = alert)
                LabelComponents.renderText(login, Modifier.fillMaxWidth(), style = ButtonStyle.Secondary, onClick = onBeginGoogleSync)
            }
        }
    }
}
