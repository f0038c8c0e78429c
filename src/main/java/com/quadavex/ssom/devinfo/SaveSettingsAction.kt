/*
 * Builds a no-argument action that hands four Compose state values to a single save callback in
 * one call.
 */
package com.quadavex.ssom.devinfo

import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
internal fun SaveSettingsAction(
    saveCallback: (String, String, String, String) -> Unit,
    patchingUrlState: MutableState<String>,
    appieUrlState: MutableState<String>,
    apiUrlState: MutableState<String>,
    launcherConfigUrlState: MutableState<String>
): () -> Unit {
    return {
        // States are read when the action runs, not when it is built, so edits made after building
        // are the ones saved.
        saveCallback(
            patchingUrlState.value,
            appieUrlState.value,
            apiUrlState.value,
            launcherConfigUrlState.value
        )
    }
}
