/*
 * Drives the account verification screen. handleUri parses a deep link into a payload, verifies
 * its code through verifyAccount, turns remember-me on and publishes Success; any failure along
 * the way publishes Error or ErrorRetry on uiState, which starts at Loading. Each call starts its
 * own coroutine in viewModelScope and overwrites the shared verificationPayload field. Every
 * failure except lost connectivity is also reported to Sentry.
 */
package com.quadavex.ssom.registration.verify

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadavex.ssom.networking.apigateway.account.verify.AccountVerifyException
import app.errors.NoConnectivityException
import io.sentry.Sentry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.session.AuthService
import app.ui.UserDataRepository
import app.util.SentryTagsApplier

class VerificationViewModel(
    private val verificationDeepLinkParser: VerificationDeepLinkParser,
    private val userDataRepository: UserDataRepository,
    private val authenticationRepository: AuthService,
) : ViewModel() {
    
    /**
     * Holds the payload from the latest parse; it stays null when the parser returns null.
     */
    private var verificationPayload: VerificationPayload? = null
    
    private val _uiState: MutableStateFlow<VerificationScreenUiState> = MutableStateFlow(VerificationScreenUiState.Loading)
    val uiState: StateFlow<VerificationScreenUiState> = _uiState.asStateFlow()
    
    private fun showLoading() {
        _uiState.value = VerificationScreenUiState.Loading
    }
    
    /**
     * A null uri is handed to the parser unchanged; the state is reset to Loading first, so a
     * retry after an error shows progress again.
     */
    fun handleUri(dataUri: Uri?) {
        viewModelScope.launch {
            try {
                showLoading()
                verificationPayload = verificationDeepLinkParser.parseDeepLink(dataUri)
                if (verificationPayload == null) {
                    _uiState.value = VerificationScreenUiState.Error
                } else {
                    val verifyResult = userDataRepository.verifyAccount(verificationPayload!!.verificationCode)
                    // Remember-me is switched on only after verifyAccount has returned without
                    // throwing.
                    authenticationRepository.updateRememberMe(true)
                    // The second argument is true when the payload's acceptedTerms is false.
                    _uiState.value = VerificationScreenUiState.Success(verifyResult.email, !verificationPayload!!.acceptedTerms)
                }
            } catch (exception: AccountVerifyException) {
                Sentry.withScope(SentryTagsApplier(emptyMap(), exception))
                // Both handled subtypes end in Error with no retry, unlike the connectivity and
                // generic branches below, which end in ErrorRetry.
                when (exception) {
                    is AccountVerifyException.InvalidTokenException -> {
                        _uiState.value = VerificationScreenUiState.Error
                    }
    
                    is AccountVerifyException.UnknownException -> {
                        _uiState.value = VerificationScreenUiState.Error
                    }
                }
            } catch (exception: NoConnectivityException) {
                // Connectivity failures are the only ones not sent to Sentry.
                _uiState.value = VerificationScreenUiState.ErrorRetry
            } catch (exception: Exception) {
                Sentry.withScope(SentryTagsApplier(emptyMap(), exception))
                _uiState.value = VerificationScreenUiState.ErrorRetry
            }
        }
    }
}
