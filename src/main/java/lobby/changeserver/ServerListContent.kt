/*
 * Emits one ServerItem per server, or an image with an empty-list message when there are none.
 * Each item's state follows the same precedence as the current-server item in ServerSelection:
 * full, then maintenance, then online, then offline. A click calls onServerClick with that server
 * and false.
 */
package lobby.changeserver

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quadavex.ssom.R
import lobby.changeserver.ServerState.Full as ServerStateFull
import lobby.changeserver.ServerState.Maintenance as ServerStateMaintenance
import lobby.changeserver.ServerState.Online as ServerStateOnline
import lobby.changeserver.ServerState.Offline as ServerStateOffline
import unnamed.Singletons
import com.quadavex.ssom.common.data.ServerInfo

@Composable
fun ServerListContent(
    servers: List<ServerInfo>,
    onServerClick: (ServerInfo, Boolean) -> Unit
) {
    if (servers.isNotEmpty()) {
        servers.forEach {
            // The checks run in order. A full server that is also offline shows as Full, and an
            // updating server that is online shows as Maintenance.
            val state =
                if (it.full) ServerStateFull
                else if (it.updateInProgress) ServerStateMaintenance
                else if (it.online) ServerStateOnline
                else ServerStateOffline
            ServerItem(
                name = it.friendlyName,
                iconUrl = it.icon,
                serverState = state,
                onEditClick = { onServerClick(it, false) }
            )
        }
    } else {
        // The Column keeps the image and text stacked and centred as one child, which matters when
        // a caller places this inside a FlowRow.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(67.dp, 50.dp),
                painter = painterResource(R.drawable.img_changeserver_no_servers_wolf),
                contentDescription = null
            )
            Text(
                text = stringResource(R.string.change_server_selection_empty),
                style = Singletons.primary.current.xSmallRegular
            )
        }
    }
}
