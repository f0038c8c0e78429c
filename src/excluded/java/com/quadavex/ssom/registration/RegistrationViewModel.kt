/*
 * Backs the registration screen, which watches the loading, completion and failure state flows.
 * onRegistrationContinueToApp stores the entered credentials and then takes one of two paths. For
 * a minor it only saves them to preferences. Otherwise it signs up, refreshes server data and
 * links the current account id. Account creation is reported to the event tracker both here and
 * through onAccountCreated, and age, consents and minor status are read straight from preferences.
 */
package com.quadavex.ssom.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import s9.UserDataRepository
import y8.AuthenticationRepository
import R8.ServerDataRepository
import u8.EventTracker
import x8.AppPreferences
import timber.log.Timber

class RegistrationViewModel(
    private val userDataRepository: UserDataRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val serverDataRepository: ServerDataRepository,
    private val eventTracker: EventTracker,
    private val appPreferences: AppPreferences,
) : ViewModel() {
    /**
     * Loading is reset in the finally block below, but completion and failure are only ever set to
     * true, so once either is reached it stays true for the life of the ViewModel.
     */
    private val _showLoading = MutableStateFlow(false)
    val showLoading = _showLoading.asStateFlow()
    private val _signupAndLoginCompleted = MutableStateFlow(false)
    val signupAndLoginCompleted = _signupAndLoginCompleted.asStateFlow()
    private val _signupAndLoginFailed = MutableStateFlow(false)
    val signupAndLoginFailed = _signupAndLoginFailed.asStateFlow()

    private val accountId = MutableStateFlow("")
    private val email = MutableStateFlow("")
    private val password = MutableStateFlow("")

    /**
     * A null id sends nothing to the tracker.
     */
    private fun trackRegisterSuccess(accountId: String?) {
        viewModelScope.launch {
            accountId?.let {
                eventTracker.trackAccountCreated(it)
            }
        }
    }

    fun onAccountCreated(accountId: String?) {
        // A null id is stored as an empty string.
        this.accountId.value = accountId ?: ""
        trackRegisterSuccess(accountId)
    }

    fun onRegistrationContinueToApp(accountEmail: String, accountPassword: String) {
        email.value = accountEmail
        password.value = accountPassword

        viewModelScope.launch {
            try {
                _showLoading.value = true
                // For a minor, completion is signalled without calling signUp, refresh or
                // linkAccount. The return still passes through finally, so loading is switched
                // off.
                if (isMinor()) {
                    // don't register when user is minor!
                    _signupAndLoginCompleted.value = true
                    appPreferences.setSignedUp(true)
                    appPreferences.setEmail(email.value)
                    appPreferences.setPassword(password.value)
                    return@launch
                }

                val signUpData = authenticationRepository.signUp(email.value, password.value)
                trackRegisterSuccess(signUpData.accountId.toString())

                serverDataRepository.refresh()

                // The id used for linking comes from the authentication repository after the
                // refresh, not from the sign-up result, and is an empty string when none is
                // available.
                val accountId: String = authenticationRepository.currentAccountId() ?: ""
                serverDataRepository.linkAccount(accountId)

                _signupAndLoginCompleted.value = true
            } catch (e: Exception) {
                // Any exception from sign-up, refresh or linking ends here, so completion stays
                // false and only the failure flag is raised.
                Timber.e("Something went wrong: ${e.message} ${e.stackTraceToString()}")
                _signupAndLoginFailed.value = true
            } finally {
                _showLoading.value = false
            }
        }
    }

    fun simulateRegistration(email: String, password: String) {
        onRegistrationContinueToApp(email, password)
    }

    fun trackFirebaseEvent(name: String) {
        // "funnel_start" goes to trackFunnel, while a name such as "screen_view" goes to the plain
        // track call.
        if (name.startsWith("funnel_")) {
            eventTracker.trackFunnel(name)
        } else {
            eventTracker.track(name)
        }
    }

    fun userAge(): Int {
        return appPreferences.age()
    }

    fun userConsents(): List<String> {
        return appPreferences.consents().toList()
    }

    fun isMinor(): Boolean {
        return appPreferences.isMinor()
    }
}
