/*
 * Runs the password-change request in viewModelScope and exposes two read-only StateFlows for the
 * screen. The loading flow is true for the whole request. The success flow becomes true once the
 * repository call returns. Failures become SnackBarError states shown through DialogController,
 * and the message is chosen by exception type and HTTP status.
 */
package app.ui.changepassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.DialogController
import app.dialog.DialogState
import retrofit2.HttpException
import app.errors.NoConnectivityException
import app.ui.UserDataRepository
import com.quadavex.ssom.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    val userDataRepository: UserDataRepository,
    val dialogQueue: DialogController,
) : ViewModel() {

    /**
     * The mutable flows are public, and asStateFlow gives read-only views of them for collectors.
     */
    val loadingState = MutableStateFlow(value = false)
    val loading = loadingState.asStateFlow()

    /**
     * Within this class, success is only ever set to true, so once a request succeeds the screen
     * keeps showing the dialog.
     */
    val successState = MutableStateFlow(value = false)
    val success = successState.asStateFlow()

    fun onChangePasswordClicked(currentPassword: String, newPassword: String) {
        // Each call launches its own coroutine; the screen keeps overlapping requests out by
        // disabling submit while loading is true.
        viewModelScope.launch {
            try {
                // This is set inside try so that the finally block resets it on every exit path.
                loadingState.value = true
                userDataRepository.login(currentPassword, newPassword)
                // This line is reached only if userDataRepository.login returns without throwing.
                successState.value = true
            }
            catch (ex: NoConnectivityException) {
                // This branch is caught before the Throwable branch, so a connectivity failure
                // always gets the no-internet message.
                dialogQueue.showDialog(
                    DialogState.SnackBarError(
                        messageRes = R.string.common_error_no_internet
                    ),
                )
            }
            catch (ex: Throwable) {
                // 403 means the current password was rejected
                val messageResId = if (ex is HttpException && ex.code() == 403) {
                    R.string.change_password_error_invalid_current_password
                } else {
                    // Any other HTTP status, and any exception that is not an HttpException, gets
                    // the generic message.
                    R.string.change_password_error_something_went_wrong
                }

                dialogQueue.showDialog(
                    DialogState.SnackBarError(
                        messageRes = messageResId
                    ),
                )
            }
            finally {
                // This runs after success or either catch branch, which is what clears the
                // screen's overlay.
                loadingState.value = false
            }
        }
    }
}
