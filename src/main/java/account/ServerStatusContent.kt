/*
 * Shows the account's server as a ServerItem with its status. Tapping its edit control sends
 * ClickEditServer to the caller.
 */
package account

import androidx.compose.runtime.Composable
import com.quadavex.ssom.common.data.ServerInfo
import lobby.changeserver.ServerItem
import lobby.changeserver.ServerState

@Composable
fun ServerStatusContent(
    serverInfo: ServerInfo,
    onClick: (AccountAction) -> Unit
) {
    ServerItem(
        serverInfo.friendlyName,
        serverInfo.icon,
        when {
            // The checks run in order, so the first match wins. A server that is both full and
            // online shows Full.
            serverInfo.full -> ServerState.Full
            serverInfo.updateInProgress -> ServerState.Maintenance
            serverInfo.online -> ServerState.Online
            else -> ServerState.Offline
        },
        showEdit = true
    ) {
        onClick(AccountAction.ClickEditServer)
    }
}
