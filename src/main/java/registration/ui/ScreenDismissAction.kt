package registration.ui

import app.welcome.CreateAccountState

/**
 * Kind 0 supplies the character creation state's app version, which the web screen appends to
 * its user agent.
 */
class ScreenDismissAction(
    val kind: Int,
    val target: Any
) : () -> String {
    override fun invoke(): String {
        val state = target as CreateAccountState.CharacterCreationState
        return state.appVersion
    }
}
