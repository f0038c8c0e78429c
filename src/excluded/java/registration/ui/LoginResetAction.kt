package registration.ui

import analytics2.Analytics
import analytics2.Destination
import androidx.compose.runtime.MutableState
import app.welcome.WelcomeEvent
import kotlin.jvm.internal.Ref

class LoginResetAction(
    val owner: Any,
    val callback: Any,
    val flag: Any,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val analytics = owner as Analytics
                @Suppress("UNCHECKED_CAST")
                val onEvent = callback as (WelcomeEvent) -> Unit
                @Suppress("UNCHECKED_CAST")
                val isLoading = flag as MutableState<Boolean>
                analytics.trackEvent(Destination.Login.ParentalConsent.BackClick)
                // Clears the consent flag before sending the back event, so the Google branch
                // shows the confirm dialog again.
                isLoading.value = false
                onEvent(WelcomeEvent.OnBackIconClicked)
                Unit
            }
            else -> {
                val newState = owner as o1.b_2.a_2
                val sourceState = callback as o1.b_2
                val charactersListState = flag as Ref.IntRef
                newState.a()
                val currentStateRef = sourceState.c
                val freeSlots = charactersListState.element
                // Decrement only while the 4-bit tag in bits 27..30 still equals the captured value
                do {
                    val oldState = currentStateRef.get()
                    val currentFreeSlots = (oldState ushr 27) and 0xf
                    val newStateVal = if (currentFreeSlots == freeSlots) {
                        oldState - 1
                    } else {
                        oldState
                    }
                } while (!currentStateRef.compareAndSet(oldState, newStateVal))
                Unit
            }
        }
    }
}
