package lobby.settings.ui

/**
 * What the developer tools ask the settings view model to do; the settings events are developer
 * actions too.
 */
sealed interface DeveloperAction {
    data class SelectEnvironment(val environment: String) : DeveloperAction

    data object DismissEnvironmentDialog : DeveloperAction

    data object ClearGameFiles : DeveloperAction

    data object RefreshState : DeveloperAction
}
