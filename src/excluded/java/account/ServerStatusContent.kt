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
            serverInfo.full -> ServerState.ServerStateFull
            serverInfo.updateInProgress -> ServerState.ServerStateMaintenance
            serverInfo.online -> ServerState.ServerStateOnline
            else -> ServerState.ServerStateOffline
        },
        showState = true
    ) {
        onClick(AccountAction.ClickEditServer)
    }
}
