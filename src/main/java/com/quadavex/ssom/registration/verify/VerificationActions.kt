/*
 * Button choices the verification screen reports up to its hosting activity.
 */
package com.quadavex.ssom.registration.verify

sealed class VerificationActions {
    data object TryAgain : VerificationActions()

    data object GoBack : VerificationActions()
}
