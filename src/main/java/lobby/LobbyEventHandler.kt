/*
 * Turns an UpdateState into a dialog on the view model's dialog queue. Before that, it reports a
 * Back account action to analytics on every call, whatever the state.
 */
package lobby

import app.dialog.DialogState
import analytics2.Destination
import ui.update.UpdateState

internal class LobbyEventHandler(private val viewModel: LobbyViewModel) : (UpdateState) -> Unit
{
    override fun invoke(updateState: UpdateState)
    {
        viewModel.run {
            val dialogQueue = dialogQueue
            analytics.report(Destination.Action.AccountAction.Back)

            when (updateState)
            {
                is UpdateState.Checking, is UpdateState.Failed ->
                {
                    // Checking and Failed show an error dialog only when their state is non-null.
                    updateState.state?.let {
                        dialogQueue.showDialog(
                            dialogState = DialogState.ErrorMessageDialog(
                                it.title,
                                null,
                                it.description,
                                null
                            )
                        )
                    }
                }

                is UpdateState.UpdateAvailable ->
                {
                    // The update size in megabytes becomes the error dialog's code; other states
                    // show nothing.
                    dialogQueue.showDialog(
                        dialogState = DialogState.ErrorCode(
                            code = updateState.updateSizeInMb
                        )
                    )
                }

                else -> Unit
            }
        }
    }
}
