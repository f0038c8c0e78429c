/*
 * Draws the server selection part of a column: heading texts, then the current server as a single
 * item, then every listed server in a centred grid. Each server's status is reduced to one
 * ServerState in a fixed precedence. Grid clicks pass straight through to onServerClick, so the
 * caller decides what a click does.
 */
package lobby.changeserver

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quadavex.ssom.R
import lobby.changeserver.ServerState.Full as ServerStateFull
import lobby.changeserver.ServerState.Maintenance as ServerStateMaintenance
import lobby.changeserver.ServerState.Online as ServerStateOnline
import lobby.changeserver.ServerState.Offline as ServerStateOffline
import unnamed.Singletons
import com.quadavex.ssom.common.data.ServerInfo

/**
 * The opt-in is needed for FlowRow, and the ColumnScope receiver is what makes
 * Modifier.align(Alignment.CenterHorizontally) available.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ColumnScope.ServerSelection(
    currentServer: ServerInfo,
    servers: List<ServerInfo>,
    onServerClick: (ServerInfo, Boolean) -> Unit
) {
    Text(
        text = stringResource(R.string.change_server_selection_title),
        modifier = Modifier.padding(bottom = 6.dp).align(Alignment.CenterHorizontally),
        style = Singletons.primary.current.smallBold
    )

    Text(
        text = stringResource(R.string.change_server_selection_description),
        modifier = Modifier.padding(bottom = 6.dp).align(Alignment.CenterHorizontally),
        style = Singletons.primary.current.xSmallRegular,
        textAlign = TextAlign.Center
    )

    Text(
        text = stringResource(R.string.change_server_selection_current_server),
        modifier = Modifier.padding(bottom = 6.dp).align(Alignment.CenterHorizontally),
        style = Singletons.primary.current.xSmallSemiBold
    )

    // The precedence is full, then maintenance, then online, then offline, so a full server that
    // is also updating shows as Full. ServerListContent repeats this order, so both places should
    // change together.
    val state = if (currentServer.full) {
        ServerStateFull
    } else if (currentServer.updateInProgress) {
        ServerStateMaintenance
    } else if (currentServer.online) {
        ServerStateOnline
    } else {
        ServerStateOffline
    }
    ServerItem(
        currentServer.friendlyName,
        currentServer.icon,
        state,
        Modifier.align(Alignment.CenterHorizontally),
        true
    )
    Text(
        text = stringResource(R.string.change_server_selection_server_list),
        modifier = Modifier.padding(bottom = 6.dp).align(Alignment.CenterHorizontally),
        style = Singletons.primary.current.xSmallRegular
    )
    Text(
        text = stringResource(R.string.change_server_selection_servers_in_region),
        modifier = Modifier.padding(bottom = 6.dp).align(Alignment.CenterHorizontally),
        style = Singletons.primary.current.xSmallSemiBold
    )

    // Rows are centred and wrap after three items, so seven servers form rows of 3, 3 and 1.
    FlowRow(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Center,
        maxItemsInEachRow = 3
    ) {
        // With an empty list this emits one Column holding an image and a message, which then sits
        // alone in the row.
        ServerListContent(servers, onServerClick)
    }
}
