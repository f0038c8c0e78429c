/*
 * View model whose NameHorseState flow starts at Loading and is exposed to callers through
 * uiState.
 */
package app.naming

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NameHorseViewModel : ViewModel(), NameHorseCallbacks {
    /**
     * Public and mutable, so anything holding the view model can push a new state.
     */
    val state = MutableStateFlow<NameHorseState>(
        NameHorseState.Loading
    )

    override val uiState: StateFlow<NameHorseState>
        get() = state
    /**
     * Replaces the default with another no-op, while onNameChanged keeps the interface default.
     */
    override fun onProgressChanged(progress: Int?) = run {  }
}
