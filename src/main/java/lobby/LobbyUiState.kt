/*
 * Immutable snapshot of what the lobby screen renders. The defaults describe a logged-out free
 * player on the discovery route, with no overlays and no update running.
 */
package lobby

import app.navigation.Route
import app.ui2.Resource
import com.quadavex.ssom.common.data.PlayerType
import com.quadavex.ssom.networking.apigateway.garlador.GarlaDorStatusResponse
import com.quadavex.ssom.networking.apigateway.starcoins.StarCoinsResponse

/**
 * Star coins and the garlaDor status start as Resource.None until a copy replaces them, and
 * requestGameLaunch pairs a flag with an optional string.
 */
data class LobbyUiState(
    val loggedIn: Boolean = false,
    val playerType: PlayerType = PlayerType.FreePlayer,
    val starCoinsAmount: Resource<StarCoinsResponse> = Resource.None(),
    val garlaDorDays: Resource<GarlaDorStatusResponse> = Resource.None(),
    val playerName: String = "",
    val currentScreenShowing: Route = Route.Discovery,
    val screenNavigationState: LobbyNavigationState = LobbyNavigationState(false, false),
    val showOnboardingOverlay: Boolean = false,
    val updateInProgress: Boolean = false,
    val requestGameLaunch: Pair<Boolean, String?> = Pair(false, null),
)
