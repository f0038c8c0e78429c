/*
 * Shows the server list flow. ServerListRoute collects the ViewModel's servers and isLoading flows
 * and asks it to load servers. It then hands plain values and callbacks to ServerListContent. That
 * function has no state of its own. It draws one sub-screen chosen by the current
 * ServerChangeState and lays a blocking progress overlay on top while loading. Confirming a change
 * reuses the same onServerSelected callback with true as its second argument.
 */
package lobby.changeserver

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.navhost.LocalNavController
import app.ui.label.BackIconButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.zIndex
import com.quadavex.ssom.R
import com.quadavex.ssom.common.data.ServerInfo

@Composable
fun ServerListRoute(viewModel: ChangeServerViewModel = hiltViewModel()) {
    val navController = LocalNavController.current
    // collectAsState recomposes the route whenever the ViewModel emits a new state or loading
    // flag.
    val serverChangeState by viewModel.servers.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()

    // The Unit key runs this load once each time the route enters composition, not on every
    // recomposition; onRetry calls the same loadServers later.
    LaunchedEffect(Unit) { viewModel.loadServers() }

    ServerListContent(
        state = serverChangeState,
        isLoading = isLoading,
        onServerSelected = ServerSelectionHandler(viewModel),
        onBack = { navController.popBackStack() },
        onRetry = viewModel::loadServers,
        onConfirmDismiss = { viewModel.onBackPressed(navController) }
    )
}

@Composable
fun ServerListContent(
    state: ServerChangeState,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onServerSelected: (ServerInfo, Boolean) -> Unit,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onConfirmDismiss: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .paint(painterResource(R.drawable.bg_account), contentScale = ContentScale.Crop),
        contentAlignment = Alignment.Center
    ) {
        // The back button goes through onConfirmDismiss, which the route wires to
        // viewModel.onBackPressed(navController), so it does not simply pop the back stack.
        BackIconButton(onBackButtonClick = { onConfirmDismiss() })

        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            // DefaultState draws nothing, so only the background and back button show until a
            // later state arrives.
            when (state) {
                is ServerChangeState.DefaultState -> { }
                is ServerChangeState.SelectServerState -> ChangeServerComponent(state.currentServer, Modifier, servers = state.servers, onServerSelected = onServerSelected)
                is ServerChangeState.ConfirmServerChangeState -> {
                    ConfirmServerChangeScreen(
                        currentServer = state.currentServer,
                        newServer = state.newServer,
                        onConfirm = { onServerSelected(state.newServer, true) },
                        onDismiss = onConfirmDismiss
                    )
                }
                is ServerChangeState.ServerChangedState -> {
                    // Here onBack pops the back stack directly.
                    ServerChangeSuccessScreen(state.newServer, onBack = onBack)
                }
                is ServerChangeState.ErrorState -> {
                    ErrorScreen(state.messageRes, onRetry = onRetry)
                }
            }
        }

        // The overlay is declared after the Column and given zIndex 100 so it draws above the
        // other children. Its empty clickable takes the taps, so nothing beneath it responds while
        // loading.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .zIndex(100f)
                    .clickable {}, // prevent clicks underneath
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

private val ServerAListFake = ServerInfo(
    friendlyName = "Avocado Island",
    full = false,
    icon = "https://example.com/icon.png",
    id = 1,
    name = "Test Server Name",
    online = true,
    regionId = 1,
    updateInProgress = false
)
