package lobby.settings.ui

import app.settings.DefaultValueKey

/**
 * Carries a boolean flag key and a value for the view model's preference store.
 */
class SetFeatureFlagJob(
    private val viewModel: SettingsScreenViewModel,
    private val flag: DefaultValueKey<Boolean>,
    private val enabled: Boolean
) {
    suspend fun run() {
        this.viewModel.preferencesDataStore.getPreference(this.flag, this.enabled)
    }
}
