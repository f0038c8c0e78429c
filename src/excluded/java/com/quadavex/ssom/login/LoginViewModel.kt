/*
 * Runs the login form. login posts loading and button state, calls repository.login on the IO
 * dispatcher and reports the outcome through LiveData flags and one-time events. On success it
 * posts LoginData and records an analytics login with rememberLogin. A login exception leads to
 * the age-verification event, the parental-consent event or an error string. IO and ml.i_2
 * failures show the internet-failure string.
 */
package com.quadavex.ssom.login

import analytics.AnalyticsManager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import auth.LoginException
import auth.LoginRepository

import com.quadavex.ssom.R
import com.quadavex.ssom.navigation.data.LoginData
import com.quadavex.ssom.networking.EnvironmentManager

import events.SingleLiveEvent

import io.sentry.r1_2

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel(
    private val repository: LoginRepository,
    environmentManager: EnvironmentManager,
    private val eventTracker: AnalyticsManager
) : ViewModel() {

    /**
     * Both endpoints are read once, when the view model is constructed.
     */
    val primaryEndpoint: String = repository.primaryEndpoint()
    val secondaryEndpoint: String = repository.secondaryEndpoint()

    // Loading state
    val isLoading = MutableLiveData(false)

    // View state
    val isSubmitting = MutableLiveData(true)
    val isButtonEnabled = MutableLiveData(true)

    /**
     * Called from the IO coroutine, hence postValue. It sets isSubmitting and isButtonEnabled back
     * to true, their initial values, so the form can be submitted again.
     */
    private fun showError(id: Int) {
        errorMessageRes.postValue(id)
        isSubmitting.postValue(true)
        isButtonEnabled.postValue(true)
    }

    // One-time view events
    val loginResult = SingleLiveEvent<LoginData>()
    val errorMessageRes = SingleLiveEvent<Int>()
    val needsAgeVerification = SingleLiveEvent<Boolean>()
    val needsParentalConsent = SingleLiveEvent<Boolean>()

    /**
     * Read only by trackLogin after a successful login, so it must be set before login is called.
     */
    var rememberLogin = false

    fun login(email: String, password: String) {
        // Posted before the coroutine starts, so the loading state is queued ahead of any result.
        isLoading.postValue(true)
        isButtonEnabled.postValue(false)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val newLoginResult = repository.login(email, password)
                isButtonEnabled.postValue(false)
                isSubmitting.postValue(false)

                // Success, set view
                loginResult.postValue(newLoginResult)
                eventTracker.trackLogin(rememberLogin)
            } catch (e: LoginException) {
                ql.a_2.a.b(e)
                // The age and consent branches post only their event. No error message is posted
                // and isButtonEnabled stays false.
                when (e) {
                    is LoginException.AgeVerificationRequired -> {
                        needsAgeVerification.postValue(true)
                    }
                    is LoginException.ParentalConsentRequired -> {
                        needsParentalConsent.postValue(true)
                    }
                    else -> {
                        showError(e.messageRes)
                    }
                }
            } catch (e: IOException) {
                ql.a_2.a.b(e)
                showError(R.string.error_internet_failure)
            } catch (e: ml.i_2) {
                ql.a_2.a.b(e)
                showError(R.string.error_internet_failure)
                // This branch also hands the exception to the io.sentry call.
                r1_2.b().q(e)
            } finally {
                // Runs after success, after any catch and when an uncaught exception escapes, so
                // loading always ends.
                isLoading.postValue(false)
            }
        }
    }
}
