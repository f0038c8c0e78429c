/*
 * States the verification screen renders; Success carries the email to show and whether to hide
 * the benefits grid.
 */
package com.quadavex.ssom.registration.verify

sealed class VerificationScreenUiState {
    data class Success(
        val email: String,
        val isLimitedAccount: Boolean,
    ) : VerificationScreenUiState()

    data object Loading : VerificationScreenUiState()

    data object Error : VerificationScreenUiState()

    data object ErrorRetry : VerificationScreenUiState()
}
