package registration.ui

import androidx.compose.runtime.MutableState
import app.welcome.WelcomeEvent

/**
 * Finish listener of the character creation fade-out: hands the page's outcome, once set, to
 * onAction.
 */
class AnimationFinished(
    val kind: Int,
    val characterState: MutableState<WelcomeEvent?>,
    val onAction: (WelcomeEvent) -> Unit
) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        characterState.value?.let(onAction)
    }
}
