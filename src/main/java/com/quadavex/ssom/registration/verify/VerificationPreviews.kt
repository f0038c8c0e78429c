/*
 * Private composables render VerificationScreenUi in fixed states, with a sample email for the
 * success variants and the default no-op onAction, so each layout can be viewed without a view
 * model. invalidTokenDialog draws only the invalid-token message text in the medium style of
 * primary.
 */
package com.quadavex.ssom.registration.verify

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.quadavex.ssom.R
import androidx.compose.foundation.layout.ColumnScope
import unnamed.Singletons.primary

@Composable
private fun successPreview() {
    // isLimitedAccount false is the variant that shows the benefits grid.
    VerificationScreenUi(
        screenState = VerificationScreenUiState.Success(
            email = "player@mail.example",
            isLimitedAccount = false,
        ),
    )
}

@Composable
private fun limitedSuccessPreview() {
    VerificationScreenUi(
        screenState = VerificationScreenUiState.Success(
            email = "player@mail.example",
            isLimitedAccount = true,
        ),
    )
}

@Composable
private fun loadingPreview() {
    VerificationScreenUi(
        screenState = VerificationScreenUiState.Loading,
    )
}

@Composable
private fun invalidTokenDialog(scope: ColumnScope) {
    Text(
        text = stringResource(R.string.verification_failure_error_invalid_token_message),
        style = primary.current.medium,
    )
}

@Composable
private fun errorPreview() {
    VerificationScreenUi(
        screenState = VerificationScreenUiState.Error,
    )
}

@Composable
private fun errorRetryPreview() {
    VerificationScreenUi(
        screenState = VerificationScreenUiState.ErrorRetry,
    )
}
