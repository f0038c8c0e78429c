package lobby.settings.ui

/**
 * The defaults stand until RefreshStateJob fills in the machine id and FCM fields; environment is
 * the id of the environment in use, and the environment dialog lists the others to switch to.
 */
data class SettingsScreenDeveloperUiState(
    val machineId: String = "",
    val fcmToken: String = "",
    val fcmTokenSynced: Boolean = false,
    val environment: String = "",
    val showEnvironmentDialog: Boolean = false,
)
