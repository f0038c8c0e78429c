package lobby.settings.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Loads the settings only the first time the screen is shown; the flag survives recreation.
internal fun loadSettingsOnce(
    viewModel: SettingsScreenViewModel,
    initialized: MutableState<Boolean>,
) {
    if (!initialized.value) {
        viewModel.viewModelScope.launch {
            viewModel.loadSettings()
        }
        // Set right after launching, not after loading finishes; the keyed effect then reruns, and
        // this guard skips it.
        initialized.value = true
    }
}
