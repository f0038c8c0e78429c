/*
 * Defines the settings screen's events, each of which is also a DeveloperAction. SelectTheme
 * carries a nullable Environment2, and InstallVersion carries a version string.
 */
package lobby.settings.ui

import app.session.Environment2

sealed class SettingsScreenEvent : DeveloperAction {
    data class SelectTheme(val theme: Environment2?) : SettingsScreenEvent()

    data class InstallVersion(val version: String) : SettingsScreenEvent()

    data object TriggerInAppReviewPrompt : SettingsScreenEvent()

    data object TriggerZenbeTor : SettingsScreenEvent()

    data object ShowSelectEnvironmentDialog : SettingsScreenEvent()
}
