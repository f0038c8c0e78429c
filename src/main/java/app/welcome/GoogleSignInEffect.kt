package app.welcome

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import google.signin.SignInWithGoogleViewModel
import kotlinx.coroutines.launch

/**
 * Runs the Google sign-in flow and continues with the credential it returns, if any.
 */
internal suspend fun googleSignInEffect(
    authRepository: SignInWithGoogleViewModel,
    credentialFlow: Activity,
    viewModel: RegisterViewModel,
) {
    // A null credential ends the flow without further action.
    authRepository.getCredential(credentialFlow)?.run {
        // Launched in the view model's scope, so cancelling this effect does not cancel the
        // continuation.
        viewModel.viewModelScope.launch {
            continueFlowWithGoogle(viewModel, this@run)
        }
    }
}
