package lobby.changeserver

import analytics2.ScreenEvent.AccountScreen
import analytics2.trackScreenViewOnFirstShown
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.card.drawPanel
import com.quadavex.ssom.common.data.ServerInfo

// Sample server used for previews.
private val previewServer = ServerInfo(
  "Avocado Island",
  false,
  "https://example.com/icon.png",
  1,
  "Test Server Name",
  true,
  1,
  false,
)

/**
 * Each row shows its server's status with ServerListContent's precedence, and picking a row always
 * passes false for requiresConfirmation.
 */
@Composable
fun ChangeServerComponent(
  currentServer: ServerInfo,
  modifier: Modifier,
  servers: List<ServerInfo>,
  onServerSelected: (ServerInfo, Boolean) -> Unit,
) {
  // Records the screen view once, on first show, not on each recomposition.
  trackScreenViewOnFirstShown(AccountScreen.AccountChangeServerInitial)
  drawPanel(
    modifier = modifier.widthIn(min = 0.dp, max = 690.dp).fillMaxHeight(),
    contentPadding = PaddingValues(start = 48.dp, top = 16.dp, end = 48.dp, bottom = 16.dp),
  ) {
    // A row counts as selected when the server equals currentServer under ServerInfo's equals().
    // A plain column: the screen around it scrolls, and a lazy list can't be measured inside that.
    Column {
      servers.forEach { server ->
        ServerItem(
          name = server.friendlyName,
          iconUrl = server.icon,
          serverState = if (server.full) ServerState.Full else if (server.updateInProgress) ServerState.Maintenance
            else if (server.online) ServerState.Online else ServerState.Offline,
          isSelected = server == currentServer,
          onEditClick = { onServerSelected(server, false) },
        )
      }
    }
  }
}
