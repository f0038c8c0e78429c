package registration.ui

import app.welcome.CreateAccountState

/**
 * Kind 0 supplies the character creation state's URL to load; target must be that state, or the
 * cast throws.
 */
class ScreenCallbackAction(
    val kind: Int,
    val target: Any
) : () -> String {
    override fun invoke(): String {
        val state = target as CreateAccountState.CharacterCreationState
        return state.urlToLoad
    }
}
