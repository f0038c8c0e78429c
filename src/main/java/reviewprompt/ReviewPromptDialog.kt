/*
 * Shows a two-stage review prompt: it first asks whether the user enjoys the app, and a "no"
 * switches it to a free-text feedback dialog. ReviewPromptDialog turns view-model actions, answer
 * storage and analytics into callbacks. ReviewPromptContent holds only the UI state and picks
 * which dialog to show. A "yes" stores the answer, starts the Play review flow and closes the
 * prompt. Sending feedback hands the text to the view model and closes the prompt, and closing
 * either dialog records "cancelled".
 */
package reviewprompt

import analytics2.ScreenEvent
import analytics2.trackScreenViewOnFirstShown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme3.PromptPlacement
import app.theme3.TitledDialog
import com.quadavex.ssom.R

@Composable
fun ReviewPromptDialog(viewModel: FeedbackRequestViewModel = hiltViewModel(), dismiss: () -> Unit) {
    val context = LocalContext.current
    trackScreenViewOnFirstShown(ScreenEvent.PopupScreen.FeedbackPopup)

    // Set by the "yes" and send paths; onDismiss reads it to choose between tracking a submission
    // and tracking nothing.
    val hasSentFeedback = remember { mutableStateOf(false) }

    val isSendingFeedback by viewModel.sendingFlow.collectAsState()
    // Keyed on the flag, so the effect reruns when the review flow flips it to true.
    LaunchedEffect(isSendingFeedback, dismiss) {
        // Closes the dialog once the in-app review flow has completed.
        if (isSendingFeedback) {
            dismiss()
        }
    }

    // The Unit key runs this once when the dialog enters composition, not on every recomposition,
    // so the shown time is written once per showing.
    LaunchedEffect(Unit) {
        viewModel.recordFeedbackPromptShown()
    }

    // The argument is true for the close button: that path stores "cancelled" and tracks a skip.
    // When it is false, a submission is tracked only if hasSentFeedback is already true.
    val onDismiss = remember(viewModel, dismiss) {
        { isCancelled: Boolean ->
            if (isCancelled) {
                viewModel.recordFeedbackRequestAnswer("cancelled")
            }
            if (isCancelled) viewModel.tracker.feedbackSkipped()
            else if (hasSentFeedback.value) viewModel.tracker.feedbackSubmitted()
            dismiss()
        }
    }

    val onQuestionEnjoyingYesPress = remember(viewModel, context) {
        fun() {
            viewModel.recordFeedbackRequestAnswer("yes")
            viewModel.tracker.feedbackRate()
            viewModel.requestInAppReviewPrompt(context)
            // Set here so that the onDismiss(false) call that follows in ReviewPromptContent
            // tracks feedbackSubmitted.
            hasSentFeedback.value = true
        }
    }

    val onQuestionEnjoyingNoPress = remember(viewModel) {
        fun() {
            viewModel.recordFeedbackRequestAnswer("no")
            viewModel.tracker.feedbackFeedback()
        }
    }

    val onFeedbackSend = remember(viewModel, dismiss) {
        { feedback: String ->
            viewModel.sendFeedback(feedback)
            hasSentFeedback.value = true
            // Closes directly without going through onDismiss, so this path tracks no
            // feedbackSubmitted event. It also does not wait for the send, whose errors are only
            // logged.
            dismiss()
        }
    }

    ReviewPromptContent(
        onDismiss = onDismiss,
        onQuestionEnjoyingYesPress = onQuestionEnjoyingYesPress,
        onQuestionEnjoyingNoPress = onQuestionEnjoyingNoPress,
        onFeedbackSend = onFeedbackSend,
    )
}

/**
 * Has no view-model access; every side effect goes through the four callbacks, and the only state
 * kept here is which dialog is open and the typed text.
 */
@Composable
fun ReviewPromptContent(
    onDismiss: (Boolean) -> Unit,
    onQuestionEnjoyingYesPress: () -> Unit,
    onQuestionEnjoyingNoPress: () -> Unit,
    onFeedbackSend: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts false and is only ever set to true here, so once the user answers "no" the feedback
    // dialog stays up until the prompt closes.
    val isCustomerFeedbackOpen = remember { mutableStateOf(false) }
    // Shared with FeedbackRequestContent for editing; the send button reads its current value.
    val feedbackState = remember { mutableStateOf("") }

    if (isCustomerFeedbackOpen.value) {
        TitledDialog(
            stringResource(R.string.reviewprompt_feedback_title),
            stringResource(R.string.reviewprompt_feedback_button_send),
            primaryButtonAction = remember(onFeedbackSend) { {
                onFeedbackSend(feedbackState.value)
            } },
            modifier = modifier,
            onCloseClick = remember(onDismiss, isCustomerFeedbackOpen) { { onDismiss(true) } }
        ) {
            FeedbackRequestContent(feedbackState)
        }
    } else {
        TitledDialog(
            stringResource(R.string.reviewprompt_question_question),
            stringResource(R.string.reviewprompt_question_button_yes),
            primaryButtonAction = remember(onQuestionEnjoyingYesPress, onDismiss, isCustomerFeedbackOpen) { {
                // The yes callback runs before onDismiss(false), so hasSentFeedback is already
                // true and a submission is tracked.
                onQuestionEnjoyingYesPress()
                onDismiss(false)
            } },
            message = stringResource(R.string.reviewprompt_question_button_no),
            onDismiss = remember(onQuestionEnjoyingNoPress, isCustomerFeedbackOpen) { {
                onQuestionEnjoyingNoPress()
                isCustomerFeedbackOpen.value = true
            } },
            placement = PromptPlacement.PromptPlacementTop(),
            onCloseClick = remember(onDismiss, isCustomerFeedbackOpen) { { onDismiss(true) } },
        ) {
        }
    }
}
