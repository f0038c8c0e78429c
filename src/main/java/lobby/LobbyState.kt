package lobby

import app.download.UpdateState
import app.navigation.Route
import app.ui.LoginQueueManager
import app.ui2.Resource
import com.quadavex.ssom.common.data.AuthenticationData
import com.quadavex.ssom.common.data.ConfigResponse
import com.quadavex.ssom.networking.data.GameServerResponse
import com.quadavex.ssom.networking.apigateway.garlador.GarlaDorStatusResponse
import com.quadavex.ssom.networking.apigateway.starcoins.StarCoinsResponse

/** The account's GarlaDor status, as the user data repository holds it. */
typealias UserSettings = Resource<GarlaDorStatusResponse>

/** The account's star coins, as the user data repository holds it. */
typealias InventoryData = Resource<StarCoinsResponse>

typealias GameLoadStatus = LoginQueueManager.QueueState

/** The launcher config and the account's game server. */
typealias ServerState = Pair<ConfigResponse?, GameServerResponse?>

/**
 * Everything the lobby shows at once: its own UI state and the current screen, with the session,
 * the account's balances, the game data and login queue states and the server state.
 */
data class LobbyState(
    val uiData: LobbyUiState,
    val currentScreen: Route,
    val authData: AuthenticationData?,
    val userSettings: UserSettings,
    val inventoryData: InventoryData?,
    val gameVersion: UpdateState,
    val gameStatus: GameLoadStatus?,
    val serverState: ServerState,
    val isLoading: Boolean,
)
