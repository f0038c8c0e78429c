/*
 * Hands any stored credentials and an Activity to the sign-in view model so they can be saved.
 */
package app.welcome

import android.app.Activity
import androidx.compose.runtime.MutableState
import com.quadavex.ssom.common.data.AuthenticationType
import google.signin.SignInWithGoogleViewModel

/**
 * Saves the credentials held in [credentialsState], if there are any.
 */
internal suspend fun welcomeScreenLoginEffect(
    credentialsState: MutableState<AuthenticationType.Credentials?>,
    authRepository: SignInWithGoogleViewModel,
    loginFlow: Activity,
) {
    credentialsState.value?.run {
        // Inside run, email and password are read from the Credentials value; when the state is
        // null, nothing is called.
        authRepository.saveCredential(loginFlow, email, password)
    }
}
