package app.welcome

import app.dialog.DialogState
import app.errors.NoConnectivityException
import app.session.LoginType
import com.quadavex.ssom.common.data.PlayerTypeOutputCode

suspend fun WelcomeScreenViewModel.basicLogin(email: String, password: String) {
    try {
        showLoading()
        // Set before the login call, so it stays BASIC even when login throws.
        themeMode = LoginType.BASIC
        val authData = loginAccountUseCase.loginWithCredentials(
            username = email,
            password = password
        )

        if (authData.playerTypeOutputCode == PlayerTypeOutputCode.LimitedPlayer) {
            playerStateStore.setLimited(true)
        }

        val successfulLoginCredentials =
            SetCredentialsAction(this, email, password)

        // Credentials are stored only after reactivation succeeds; any reactivation failure shows
        // the dialog and logs out instead, without reaching onLoginError.
        if (authData.pendingDeletionDate != null) {
            // The account is pending deletion: reactivate it before continuing.
            try {
                loginAccountUseCase.userDataRepository.reactivateAccount()
                dialogQueue.show(DialogState.WelcomeBack)
                successfulLoginCredentials()
            } catch (e: NoConnectivityException) {
                dialogQueue.show(DialogState.ReactivationFailed(getSupportUrl()))
                loginAccountUseCase.logout()
            } catch (e: Throwable) {
                dialogQueue.show(DialogState.ReactivationFailed(getSupportUrl()))
                loginAccountUseCase.logout()
            }
        } else {
            successfulLoginCredentials()
        }
    } catch (e: Exception) {
        onLoginError(e)
    } finally {
        // Runs after errors too, including ones onLoginError handles.
        resetState()
    }
}
