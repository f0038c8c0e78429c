package lobby.settings.ui

import patcher.flow.TaggedEntry

/**
 * What the settings screen shows. The links are empty until loadSettings fills them; the feature
 * flags are the remote configuration's on/off flags with their current values.
 */
data class SettingsUiState(
    val showLogoutDialog: Boolean = false,
    val showBuildInfo: Boolean = false,
    val isDeveloperModeEnabled: Boolean = false,
    val isLoggedIn: Boolean = false,
    val supportUrl: String = "",
    val parentalControlsUrl: String = "",
    val deleteAccountUrl: String = "",
    val themes: List<String> = emptyList(),
    val selectedTheme: String = "",
    val featureFlags: List<TaggedEntry<Boolean>> = emptyList(),
)
