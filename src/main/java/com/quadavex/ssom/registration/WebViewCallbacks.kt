package com.quadavex.ssom.registration

/**
 * Every callback defaults to a no-op, so implementers override only what they handle.
 */
interface WebViewCallbacks {
    fun onFirebaseAnalytic(eventName: String) = Unit
    fun onRegistrationAccountCreated(accountId: String) = Unit
    fun onRegistrationContinueToApp(email: String, password: String) = Unit
    fun onRegistrationCancel() = Unit

    fun onRegistrationAccountHasCharacter(refreshToken: String) = Unit

    fun onCharacterCreationHasCharacter(refreshToken: String) = Unit
    fun onCharacterCreationContinueToApp(refreshToken: String) = Unit
    /**
     * Only callback whose token may be null.
     */
    fun onCharacterCreationLoginError(refreshToken: String?) = Unit

    // The page of the welcome flow reports these without a token; the flow holds its own.
    fun onRegistrationAccountHasCharacter() = Unit
    fun onCharacterCreationHasCharacter() = Unit
    fun onCharacterCreationContinueToApp() = Unit
    fun onCharacterCreationLoginError() = Unit
}
