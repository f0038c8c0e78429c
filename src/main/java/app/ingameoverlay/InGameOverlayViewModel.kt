/*
 * Watches the app event bus for completed purchases so an in-game overlay can show them. A
 * collector started in init runs on viewModelScope for the view model's lifetime. On each
 * PurchaseCompleted it stores the event in storeState and records an analytics event, and it
 * ignores every other event. storeState is exposed as the mutable flow itself, so the overlay side
 * can reset it to null when it closes.
 */
package app.ingameoverlay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.AppEvent
import app.events.EventBus
import analytics2.Analytics
import analytics2.ScreenEvent.StoreScreen
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class InGameOverlayViewModel @Inject constructor(
    private val simpleEventBus: EventBus,
    private val analytics: Analytics
) : ViewModel() {

    private val _storeState = MutableStateFlow<AppEvent.PurchaseCompleted?>(null)
    /** The last purchase completed, until the overlay that shows it is closed (set back to null). */
    val storeState: MutableStateFlow<AppEvent.PurchaseCompleted?> = _storeState

    init {

        // The collection runs until the view model is cleared, because clearing cancels
        // viewModelScope.
        viewModelScope.launch {
            simpleEventBus.eventFlow.collect { event ->
                when (event) {
                    is AppEvent.PurchaseCompleted -> {
                        // A newer purchase replaces one not yet dismissed. StateFlow emits nothing
                        // if the new event equals the held one.
                        _storeState.value = event
                        // isInGame = true marks the success as shown by the in-game overlay.
                        analytics.track(StoreScreen.PurchaseSuccessOverlay(isInGame = true))
                    }

                    else -> Unit
                }
            }
        }
    }
}
