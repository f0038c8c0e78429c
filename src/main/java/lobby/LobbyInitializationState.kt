/*
 * Holds whether the lobby is initialized and authenticated, and its start route.
 */
package lobby

data class LobbyInitializationState(
    val initialized: Boolean,
    val authenticated: Boolean,
    val startDestinationRoute: String,
)
