/*
 * Tracks whether the lobby sidebar and the fullscreen blocking loader are visible.
 */
package lobby

data class LobbyNavigationState(
    val sidebarVisible: Boolean,
    val fullscreenBlockingLoadingVisible: Boolean,
)
