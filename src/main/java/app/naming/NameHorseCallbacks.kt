/*
 * Exposes a NameHorseState stream, plus progress and name-change hooks whose default
 * implementations do nothing.
 */
package app.naming

import kotlinx.coroutines.flow.StateFlow

interface NameHorseCallbacks {
    val uiState: StateFlow<NameHorseState>
    fun onProgressChanged(progress: Int?) = Unit
    fun onNameChanged(firstName: String, lastName: String) = run {}
}
