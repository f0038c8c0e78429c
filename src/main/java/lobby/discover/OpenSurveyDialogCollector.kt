/*
 * Enqueues a survey dialog on the lobby view model's dialog queue, copying the survey's title,
 * popup description, button text and link into it.
 */
package lobby.discover

import com.quadavex.ssom.networking.data.Survey
import app.dialog.DialogState

open class OpenSurveyDialogCollector(
    val viewModel: LobbyViewModel,
    val survey: Survey,
) {

    open suspend operator fun invoke() {
        viewModel.dialogQueue.enqueue(
            DialogState.SurveyDialog(
                title = survey.title,
                message = survey.popupDescription,
                buttonText = survey.popupButtonText,
                url = survey.link
            )
        )
    }
}
