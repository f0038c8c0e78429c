/*
 * Draws the confirm, success and error screens of a server change as Compose columns with 24 dp
 * padding and centred content. Each screen first reports its AccountScreen view through
 * trackScreenViewOnFirstShown and then shows its text and buttons. The buttons only call the
 * lambdas they were given, so moving between ServerChangeState steps is left to the caller.
 */
package lobby.changeserver

import analytics2.ScreenEvent.AccountScreen
import analytics2.trackScreenViewOnFirstShown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.label.ButtonStyle
import app.ui.label.LabelComponents
import com.quadavex.ssom.R
import com.quadavex.ssom.common.data.ServerInfo
import unnamed.Singletons

/** Asks to confirm the move from [currentServer] to [newServer]. */
@Composable
fun ConfirmServerChangeScreen(
    currentServer: ServerInfo,
    newServer: ServerInfo,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // This runs on every composition, and trackScreenViewOnFirstShown decides which of those calls
    // are logged.
    trackScreenViewOnFirstShown(AccountScreen.AccountChangeServerConfirm)
    Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.change_server_confirm_title), style = Singletons.primary.current.smallBold)
        // The current server's friendly name is the first format argument and the new server's is
        // the second, so the string resource must use them in that order.
        Text(
            stringResource(R.string.change_server_confirm_description, currentServer.friendlyName, newServer.friendlyName),
            modifier = Modifier.padding(vertical = 12.dp),
            textAlign = TextAlign.Center,
        )
        // Cancel comes first in Secondary style, and the confirm button uses renderText's default
        // style.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            LabelComponents.renderText(stringResource(R.string.common_cancel), style = ButtonStyle.Secondary, onClick = onDismiss)
            LabelComponents.renderText(stringResource(R.string.change_server_confirm_button), onClick = onConfirm)
        }
    }
}

/** Tells that the account now plays on [newServer]. */
@Composable
fun ServerChangeSuccessScreen(newServer: ServerInfo, onBack: () -> Unit) {
    trackScreenViewOnFirstShown(AccountScreen.AccountChangeServerSuccess)
    Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.change_server_success_title), style = Singletons.primary.current.smallBold)
        // Only the new server's name fills the description, which is not centred, unlike the
        // confirm screen's.
        Text(stringResource(R.string.change_server_success_description, newServer.friendlyName), Modifier.padding(vertical = 12.dp))
        LabelComponents.renderText(stringResource(R.string.common_ok), onClick = onBack)
    }
}

/** Shows the error [messageRes] with a retry. */
@Composable
fun ErrorScreen(messageRes: Int, onRetry: () -> Unit) {
    trackScreenViewOnFirstShown(AccountScreen.AccountChangeServerError)
    Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // messageRes must be a string resource id, such as ErrorState.messageRes, because
        // stringResource resolves it directly.
        Text(stringResource(messageRes), Modifier.padding(vertical = 12.dp), textAlign = TextAlign.Center)
        // Retrying only calls onRetry, so any new state comes from the caller.
        LabelComponents.renderText(stringResource(R.string.common_try_again), onClick = onRetry)
    }
}
