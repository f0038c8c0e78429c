package registration.ui

/**
 * Kind 0 is the web screen's close: the page failed to load, so character creation ends through
 * the callbacks' error path.
 */
class RetryAction(
    val kind: Int,
    val target: Any
) : () -> Unit {
    override fun invoke() {
        val callbacks = target as RegistrationCallbacks
        callbacks.onCharacterCreationLoginError()
    }
}
