/*
 * Receives the character-creation web page's reports and turns them into state the screen reacts
 * to. Completion and login-error callbacks set characterState first and then done, so when done
 * starts the fade-out the event waiting to be sent is already stored. Analytics events skip that
 * path and go straight to onEvent.
 */
package registration.ui

import androidx.compose.runtime.MutableState
import app.util.LogCategory
import app.util.logDebugCategory
import app.util.logWarningCategory
import app.welcome.CreateAccountState
import app.welcome.WelcomeEvent
import com.quadavex.ssom.registration.WebViewCallbacks
import timber.log.Timber

class RegistrationCallbacks(
    val state: CreateAccountState.CharacterCreationState,
    val characterState: MutableState<WelcomeEvent?>,
    val done: MutableState<Boolean>,
    val onEvent: (WelcomeEvent) -> Unit
) : WebViewCallbacks {
    override fun onCharacterCreationContinueToApp() {
        Timber.logDebugCategory(LogCategory.REGISTER, "User created character, continuing to app.")
        // The refresh token comes from the state this object was built with, which is the one in
        // force when RegistrationScreen first remembered it.
        characterState.value = WelcomeEvent.CharacterCreationCompleted(state.refreshToken)
        done.value = true
    }

    override fun onCharacterCreationHasCharacter() {
        Timber.logDebugCategory(LogCategory.REGISTER, "User has character, continuing to app.")
        characterState.value = WelcomeEvent.CharacterCreationCompleted(state.refreshToken)
        done.value = true
    }

    override fun onCharacterCreationLoginError() {
        Timber.logWarningCategory(LogCategory.REGISTER, "Error logging in.")
        // An error also ends the screen through the same fade, carrying CharacterCreationError
        // instead of a token.
        characterState.value = WelcomeEvent.CharacterCreationError
        done.value = true
    }

    override fun onFirebaseAnalytic(eventName: String) {
        Timber.logDebugCategory(LogCategory.REGISTER, "Firebase event: $eventName")
        onEvent(WelcomeEvent.TrackFirebaseEvent(eventName))
    }

    override fun onRegistrationAccountHasCharacter() {
        Timber.logDebugCategory(LogCategory.REGISTER, "User has character, continuing to app.")
        characterState.value = WelcomeEvent.CharacterCreationCompleted(state.refreshToken)
        done.value = true
    }
}
