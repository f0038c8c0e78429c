/*
 * Queues the limited-account-approved dialog only when isAccountApproved(true) reports the account
 * approved.
 */
package lobby

import app.dialog.DialogState

class AccountApprovedDialogContinuation(private val viewModel: LobbyViewModel) {
    suspend operator fun invoke() {
        if (viewModel.accountRepository.isAccountApproved(true)) {
            viewModel.dialogQueue.push(DialogState.LimitedAccountApproved)
        }
    }
}
