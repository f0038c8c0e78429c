/*
 * Requests a verification email and reports the outcome through the view model's dialog queue.
 * invoke calls userDataRepository.logout and, if that returns, shows the email-sent dialog. A
 * RequestVerifyException goes to handleVerifyError, which picks a dialog by subtype. Connectivity
 * failures and other exceptions fall back to the dialog given at construction, and those other
 * exceptions are also captured to Sentry.
 */
package account

import app.dialog.DialogController
import app.dialog.DialogState
import app.errors.NoConnectivityException
import app.util.SentryTagsApplier
import com.quadavex.ssom.R
import com.quadavex.ssom.networking.data.auth.verify.RequestVerifyException
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope

/**
 * alert is the fallback dialog for connectivity failures, unexpected exceptions, and the
 * AccountIsMinor and UnknownException verify errors.
 */
internal class RequestVerifyEmailLambda(
    private val viewModel: AccountScreenViewModel,
    private val alert: DialogState.VerificationDialog,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dialogController = viewModel.dialogQueue
        try {
            viewModel.userDataRepository.logout()

            dialogController.showDialog(
                DialogState.VerificationDialog(
                    R.string.verification_email_alert_title,
                    R.string.verification_email_alert_description,
                    R.drawable.img_verify_girlie,
                )
            )
        } catch (requestVerifyError: RequestVerifyException) {
            // The specific catches come before Exception, so verify and connectivity errors get
            // their own dialogs instead of being reported to Sentry.
            handleVerifyError(requestVerifyError, dialogController)
        } catch (e: NoConnectivityException) {
            dialogController.showDialog(alert)
        } catch (e: Exception) {
            Sentry.captureException(e, SentryTagsApplier(emptyMap(), e))
            dialogController.showDialog(alert)
        }
    }

    private fun handleVerifyError(
        error: RequestVerifyException,
        dialogController: DialogController
    ) {
        // Cooldown and already-verified errors get their own dialogs. Any other subtype throws
        // NoWhenBranchMatchedException, which escapes invoke because it is raised inside a catch
        // handler and not by the try block.
        when (error) {
            is RequestVerifyException.VerifyCooldown -> dialogController.showDialog(
                DialogState.VerificationDialog(
                    R.string.verification_email_alert_timeout_title,
                    R.string.verification_email_alert_timeout_description,
                    R.drawable.img_verify_girlie_hold,
                )
            )

            is RequestVerifyException.AlreadyVerified -> dialogController.showDialog(
                DialogState.VerificationDialog(
                    R.string.verification_email_alert_already_verified_title,
                    R.string.verification_email_alert_already_verified_message,
                    R.drawable.img_verify_girlie_success,
                )
            )

            is RequestVerifyException.AccountIsMinor -> dialogController.showDialog(alert)
            is RequestVerifyException.UnknownException -> dialogController.showDialog(alert)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
