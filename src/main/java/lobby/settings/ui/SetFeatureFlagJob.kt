/*
 * Stores the new enabled value in the preferences data store, keyed by a PreferenceData built from
 * the flag's key and default.
 */
package lobby.settings.ui

import app.settings.DefaultValueKey
import com.quadavex.ssom.prefsdata.PreferenceData

class SetFeatureFlagJob(
    private val viewModel: SettingsScreenViewModel,
    private val flag: DefaultValueKey<Boolean>,
    private val enabled: Boolean
) {
    suspend fun run() {
        this.viewModel.preferencesDataStore.putPreference(PreferenceData(this.flag.key, this.flag.default), this.enabled)
    }
}
