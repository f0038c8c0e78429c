package lobby.settings.ui

/**
 * The defaults stand until RefreshStateJob fills in the machine id and FCM fields.
 */
data class SettingsScreenDeveloperUiState(
    val machineId: String = "",
    val fcmToken: String = "",
    val fcmTokenSynced: Boolean = false,
)
