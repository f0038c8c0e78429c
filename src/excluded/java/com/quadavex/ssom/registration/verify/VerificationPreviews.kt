package com.quadavex.ssom.registration.verify

import androidx.compose.runtime.Composable
import app.compose.b
import com.google.protobuf.c
import com.quadavex.ssom.R
import f0.y_2
import unnamed.primary

/**
 * Each preview passes a fixed state straight to VerificationScreenUi, so every branch renders
 * without a view model.
 */
@Composable
private fun successPreview() {
    VerificationScreenUi(
        uiState = VerificationScreenUiState.Success(
            email = "player@mail.example",
            isLimitedAccount = false,
        ),
    )
}

/**
 * Same success state with isLimitedAccount set, to show the limited-account variant.
 */
@Composable
private fun limitedSuccessPreview() {
    VerificationScreenUi(
        uiState = VerificationScreenUiState.Success(
            email = "player@mail.example",
            isLimitedAccount = true,
        ),
    )
}

@Composable
private fun loadingPreview() {
    VerificationScreenUi(
        uiState = VerificationScreenUiState.Loading,
    )
}

/**
 * Renders the invalid-token failure string in primary.current.medium.
 */
@Composable
private fun invalidTokenDialog(scope: y_2) {
    b(
        text = c(R.string.verification_failure_error_invalid_token_message),
        style = primary.current.medium,
    )
}

@Composable
private fun errorPreview() {
    VerificationScreenUi(
        uiState = VerificationScreenUiState.Error,
    )
}

@Composable
private fun errorRetryPreview() {
    VerificationScreenUi(
        uiState = VerificationScreenUiState.ErrorRetry,
    )
}
