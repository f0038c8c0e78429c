/*
 * Holds the current UpdateState, which starts at Default, and offers both writable and read-only
 * access to it.
 */
package app.patch

import app.download.UpdateState
import app.notification.GameDataNotifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PatchStore(val settings: GameDataNotifier) {
    val _stateFlow: MutableStateFlow<UpdateState> = MutableStateFlow(
        UpdateState.Default
    )

    /**
     * Wraps the same flow, so readers see every value written to _stateFlow but cannot write.
     */
    val readOnlyState: StateFlow<UpdateState> = _stateFlow.asStateFlow()
}
