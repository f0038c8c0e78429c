/*
 * Tries an automatic basic login at most once while loading. It runs only if wasLoading is true
 * and alreadyChecked is false. When saved credentials exist, it starts basicLogin in the view
 * model's scope.
 */
package app.welcome

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import google.signin.SignInWithGoogleViewModel
import kotlinx.coroutines.launch

class WelcomeAutoLoginCoroutine(
    private val repository: SignInWithGoogleViewModel,
    private val account: AppCompatActivity,
    private val wasLoading: MutableState<Boolean>,
    private val alreadyChecked: MutableState<Boolean>,
    private val viewModel: RegisterViewModel,
) {
    suspend fun start() {
        if (!wasLoading.value) {
            return
        }
        if (alreadyChecked.value) {
            return
        }
        // Marked before the suspending credential lookup, so a call made during that suspension,
        // or after it finds nothing, does not retry.
        alreadyChecked.value = true
        val credentials = repository.getBasicLoginCredential(account)
        if (credentials == null) {
            return
        }
        // This is set before launch so it is already true while basicLogin runs.
        viewModel.hasPendingRequest = true
        // launch returns immediately, so start() finishes without waiting for the login result.
        viewModel.viewModelScope.launch { viewModel.basicLogin(credentials.id, credentials.password) }
    }
}
