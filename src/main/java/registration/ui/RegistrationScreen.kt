/*
 * Hosts the character-creation web page and fades it out once the page reports an outcome.
 * RegistrationCallbacks writes the pending event to characterState and sets done; done drives the
 * alpha animation from 1 to 0, and the animation's finished listener receives characterState and
 * onAction. A web error sets showNoInternet, which replaces the page with a dialog until the
 * dialog's action clears it.
 */
package registration.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.runtime.CompositionLocalProvider
import app.account.WelcomeAbTestScreen
import app.dialogs.showNoInternetDialog
import app.welcome.CreateAccountState
import app.welcome.WelcomeEvent
import app.web.LocalWebViewSession
import app.web.WebViewSession

@Composable
public fun RegistrationScreen(screenState: CreateAccountState.CharacterCreationState, onAction: (WelcomeEvent) -> Unit): Unit {
    val showNoInternet = remember { mutableStateOf(false) }
    val isVisible = remember { mutableStateOf(true) }
    val characterState = remember { mutableStateOf<WelcomeEvent?>(null) }
    val done = remember { mutableStateOf(false) }

    // Once done turns true the target drops to 0, and the 300 ms tween below fades the page out.
    val targetAlpha = if (done.value) 0.0f else 1.0f
    val fadeOutAlpha = animateFloatAsState(
        targetAlpha,
        tween(durationMillis = 300),
        label = "fadeOutAnimation",
        finishedListener = remember(onAction) {
            AnimationFinished(
                0,
                characterState,
                onAction
            )
        }
    )

    // Remembered without a key, so it keeps the screenState of the first composition even if a new
    // one is passed in.
    val callbacks = remember { RegistrationCallbacks(screenState, characterState, done, onAction) }

    if (showNoInternet.value) {
        showNoInternetDialog(
            remember { RegistrationAction(0, showNoInternet) }
        )
    } else {
        // The session attaches the JS bridge, through which the page reports to callbacks.
        CompositionLocalProvider(LocalWebViewSession provides remember { WebViewSession(callbacks) }) {
        // The fourth argument is WebViewCallbackHandler kind 0, which logs a load error and sets
        // showNoInternet to true.
        WelcomeAbTestScreen(
            remember(screenState) {
                ScreenCallbackAction(
                    kind = 0,
                    target = screenState
                )
            },
            remember(screenState) {
                ScreenDismissAction(
                    0,
                    screenState
                )
            },
            Modifier.alpha(fadeOutAlpha.value),
            remember { WebViewCallbackHandler(kind = 0, target = showNoInternet) },
            remember { RetryAction(0, callbacks) }
        )
        }
    }
}
