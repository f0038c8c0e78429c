/*
 * Draws the account details column: an optional verify-email card, the email row, an optional
 * parent email row, the password row and an optional server row. Which rows appear depends on the
 * player type, the email flags and the nullable fields of AccountScreenUiState. Every click goes
 * out through the single onVerifyClick callback as an AccountAction. These are ClickVerifyAccount,
 * ClickEditPassword, and ClickEditServer, which arrives through ServerStatusContent.
 */
package account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.quadavex.ssom.R
import com.quadavex.ssom.common.data.PlayerTypeOutputCode
import components.LabelledComposable
import components.LabelledText

@Composable
fun AccountDetailsContent(
    state: AccountScreenUiState,
    onVerifyClick: (AccountAction) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The verify prompt appears only when the email is unverified and the player is not a
        // LimitedPlayer. A verified account or a limited player gets no card.
        if (
            !state.emailVerified
            && state.playerType != PlayerTypeOutputCode.LimitedPlayer
        ) {
            SubscriptionCard(
                annotatedTitle = buildAnnotatedString {
                    // The card title joins two string resources with a space, and only the second
                    // part is underlined.
                    append(stringResource(R.string.profile_email_not_yet_verified))
                    append(" ")
                    withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                        append(stringResource(R.string.store_message_verify_button))
                    }
                },
                onClick = {
                    onVerifyClick(AccountAction.ClickVerifyAccount)
                }
            )
        }

        // The email row is hidden for limited players and whenever the email is hashed.
        if (
            state.playerType != PlayerTypeOutputCode.LimitedPlayer
            && !state.isEmailHashed
        ) {
            LabelledText(
                modifier = Modifier,
                label = stringResource(R.string.login_field_username_placeholder),
                content = state.email,
                trailingIcon = when {
                    // When a parent email exists, the verification icon moves to the parent row
                    // below. The main email row then has no trailing icon.
                    state.parentEmail != null -> null
                    state.emailVerified -> R.drawable.ic_account_verified
                    else -> R.drawable.ic_account_unverified
                },
            )
        }

        // This row is shown only for a non-null parentEmail, and its icon follows the same
        // emailVerified flag.
        state.parentEmail?.let {
            LabelledText(
                modifier = Modifier,
                label = stringResource(R.string.profile_account_parent_email),
                hint = "",
                content = it,
                trailingIcon = when {
                    state.emailVerified -> R.drawable.ic_account_verified
                    else -> R.drawable.ic_account_unverified
                }
            )
        }

        // The password row is always shown, and tapping it sends ClickEditPassword.
        LabelledText(
            modifier = Modifier,
            label = stringResource(R.string.login_field_password_placeholder),
            content = state.password,
            trailingIcon = R.drawable.ic_account_edit,
            trailingIconSize = 16.dp,
            onClick = {
                onVerifyClick(AccountAction.ClickEditPassword)
            }
        )

        // The server row appears only when the state holds server info.
        state.server?.let { serverInfo ->
            LabelledComposable(label = "Server") {
                ServerStatusContent(
                    serverInfo = serverInfo,
                    onClick = onVerifyClick
                )
            }
        }
    }
}
