/*
 * Logs in with email and password, records LoginType.BASIC in themeMode, and stores a flag when
 * the player is limited. If the account has a pending deletion date, it is reactivated before the
 * credentials action runs. A failed reactivation shows a support dialog and logs out. Other
 * exceptions go to onLoginError, and resetState always runs last.
 */
package app.welcome

import app.dialog.DialogState
import app.errors.NoConnectivityException
import app.session.LoginType
import com.quadavex.ssom.common.data.PlayerTypeOutputCode

suspend fun RegisterViewModel.basicLogin(email: String, password: String) {
    try {
        showLoading()
        // This is set before the login call, so themeMode holds BASIC even when the login throws.
        themeMode = LoginType.BASIC
        val authData = loginAccountUseCase.loginWithCredentials(
            username = email,
            password = password
        )

        if (authData.playerTypeOutputCode == PlayerTypeOutputCode.LimitedPlayer) {
            playerStateStore.setShouldShowLimitedAccountDialogOnNextLogin(true)
        }

        // This is built once but invoked only after a successful login, or after a successful
        // reactivation when deletion is pending.
        val successfulLoginCredentials =
            SetCredentialsAction(this, email, password)

        if (authData.pendingDeletionDate != null) {
            // The account is pending deletion: reactivate it before continuing.
            try {
                userDataRepository.reactivateAccount()
                dialogQueue.showDialog(DialogState.WelcomeBack.instance)
                successfulLoginCredentials()
            } catch (e: NoConnectivityException) {
                dialogQueue.showDialog(DialogState.ReactivationFailed(getSupportUrl()))
                loginAccountUseCase.logOut()
            } catch (e: Throwable) {
                dialogQueue.showDialog(DialogState.ReactivationFailed(getSupportUrl()))
                loginAccountUseCase.logOut()
            }
        } else {
            successfulLoginCredentials()
        }
    } catch (e: Exception) {
        onLoginError(e)
    } finally {
        resetState()
    }
}
