/*
 * Shows a two-step feedback prompt: a Compose dialog first asks whether the user is enjoying the
 * app, then either requests the Play in-app review flow (Yes) or switches to a free-text form
 * whose text is sent as a support ticket (No). The fragment builds the UI by passing callbacks
 * into FeedbackRequestReviewDialog. The composable owns which screen is visible and the typed
 * text. The fragment owns dismissedViaCompletedFlow, which stops a completed flow from also being
 * counted as a dismissal. Each user action is logged with Timber, sent to tracker as an event
 * name, and where it is an answer, recorded in viewModel.
 */
package com.quadavex.ssom.reviewprompt

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.quadavex.ssom.composables.R
import com.quadavex.ssom.composables.theme.QuadaVexTheme
import com.quadavex.ssom.firebase.Tracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.quadavex.ssom.composables.buttons.QuadaVexButtonClose
import com.quadavex.ssom.composables.buttons.QuadaVexButtonSecondary
import com.quadavex.ssom.composables.buttons.QuadaVexButtonSecondaryOutline
import com.quadavex.ssom.composables.buttons.QuadaVexTextFieldMultiline
import com.quadavex.ssom.composables.theme.Primary_Brown_900
import com.quadavex.ssom.drawables.R as DrawablesR
import com.quadavex.ssom.resources.R as ResourcesR

/**
 * Hilt injects tracker and zendeskManager before the view is created, so the lateinit fields are
 * ready by the time onCreateView and onViewCreated use them.
 */
@AndroidEntryPoint
class FeedbackRequestDialog : Hilt_FeedbackRequestDialog(R.layout.migration_dialog_compose) {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var zendeskManager: ZendeskManager

    /**
     * Scoped to this fragment by viewModels(); it stores the shown event and the answers "Yes",
     * "No" and "Dismissed".
     */
    private val viewModel: FeedbackRequestViewModel by viewModels()

    // Set once the user completes the flow, so the following dismiss callback isn't tracked as a dismissal
    private var dismissedViaCompletedFlow: Boolean = false

    /**
     * Returns a ComposeView built in code, and super.onCreateView is not called. The callbacks
     * below tie the composable's events to tracking, the review request, feedback sending and
     * dismiss().
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle
            // owner rather than to the view being detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                QuadaVexTheme {
                    // onDismiss gets true while the question screen is showing. For example,
                    // tapping Yes runs onQuestionEnjoyingYesPressed, which sets
                    // dismissedViaCompletedFlow, and then the composable calls onDismiss(true).
                    // Because the flag is already set, that call returns early, so nothing is
                    // tracked as a dismissal and the dialog stays open until the review flow ends.
                    // The flag must be set before the composable calls onDismiss, or a dismissal
                    // would be tracked.
                    FeedbackRequestReviewDialog(
                        onDismiss = { questionScreen ->
                            if (dismissedViaCompletedFlow) {
                                // Once the flow has completed, later dismiss requests from the
                                // composable do nothing, and dismiss() is left to the completing
                                // path.
                                return@FeedbackRequestReviewDialog
                            }
                            if (questionScreen) trackDismissQuestionScreen() else trackDismissFeedbackScreen()
                            dismiss()
                        },
                        onQuestionEnjoyingYesPressed = {
                            trackEnjoyingButtonYes()
                            dismissedViaCompletedFlow = true
                            requestInAppReviewPrompt()
                        },
                        onQuestionEnjoyingNoPressed = {
                            trackEnjoyingButtonNo()
                        },
                        onFeedbackSent = { feedbackString ->
                            dismissedViaCompletedFlow = true
                            sendFeedback(feedbackString)
                            trackFeedbackSent()
                            dismiss()
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs each time the view is created, so a recreated view records the shown event
        // again.
        trackShown()
    }

    /**
     * Runs in lifecycleScope, so the work is cancelled if the fragment's lifecycle is destroyed.
     * It suspends through two Play Core tasks in order: first obtain a ReviewInfo, then launch the
     * flow with it. The dialog is dismissed only after both steps, or after a ReviewException.
     * Only ReviewException is caught here.
     */
    @VisibleForTesting
    fun requestInAppReviewPrompt() {
        trackInAppReviewPromptRequested()
        lifecycleScope.launch {
            try {
                // requireContext and requireActivity throw IllegalStateException if the fragment
                // is no longer attached when the coroutine runs.
                val manager = ReviewManagerFactory.create(requireContext())
                val reviewInfo = manager.reviewFlow()
                // This returns when the launch task completes, whether or not a review sheet was
                // actually shown.
                launchReviewFlow(manager, requireActivity(), reviewInfo)
                // Runs only after the review flow has finished; on a ReviewException the dialog
                // is dismissed in the catch below.
                dismiss()
            } catch (e: ReviewException) {
                Timber.e(e, "[Feedback] Failed to request in-app review prompt ${e.message}")
                dismiss()
            }
        }
    }

    /**
     * Turns requestReviewFlow's Task into a suspend call. On success it resumes with the
     * ReviewInfo; on failure it resumes with the task's exception as a ReviewException, which the
     * catch in requestInAppReviewPrompt handles. If the coroutine was cancelled first, the later
     * resume is ignored.
     */
    private suspend fun ReviewManager.reviewFlow(): ReviewInfo = suspendCancellableCoroutine { continuation ->
        requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                continuation.resume(task.result)
            } else {
                continuation.resumeWithException(task.exception as ReviewException)
            }
        }
    }

    /**
     * It resumes with true from the completion listener on both success and failure. The caller
     * only waits for the flow to end and ignores the value.
     */
    private suspend fun launchReviewFlow(
        manager: ReviewManager,
        context: Activity,
        reviewInfo: ReviewInfo
    ): Boolean = suspendCancellableCoroutine { continuation ->
        manager.launchReviewFlow(context, reviewInfo).addOnCompleteListener {
            continuation.resume(true)
        }
    }

    /**
     * Uses a new MainScope instead of lifecycleScope, because onFeedbackSent calls dismiss() right
     * after this. A lifecycle-bound job could be cancelled before the ticket is sent. Any
     * exception from sendSupportTicket is caught and logged rather than rethrown.
     */
    @VisibleForTesting
    fun sendFeedback(feedbackString: String) {
        Timber.d("[Feedback] Sending feedback: $feedbackString")
        MainScope().launch {
            try {
                val feedbackSent = zendeskManager.sendSupportTicket(feedbackString)
                Timber.d("[Feedback] Feedback sent: $feedbackSent")
            } catch (e: Exception) {
                Timber.e(e, "[Feedback] Failed to send feedback ${e.message}")
            }
        }
    }

    /**
     * Each answer method sends one tracker event and records the answer string in viewModel.
     */
    @VisibleForTesting
    fun trackEnjoyingButtonYes() {
        Timber.d("[Feedback] [Analytics] Enjoying button yes pressed")
        tracker.track("RVW_PROMPT_1_BUTTON_YES")
        viewModel.recordFeedbackRequestAnswer("Yes")
    }

    @VisibleForTesting
    fun trackEnjoyingButtonNo() {
        Timber.d("[Feedback] [Analytics] Enjoying button no pressed")
        tracker.track("RVW_PROMPT_1_BUTTON_NO")
        viewModel.recordFeedbackRequestAnswer("No")
    }

    /**
     * Called when a dismiss request comes from the question screen. It emits this screen-specific
     * event plus the generic dismissed event through trackDismiss.
     */
    @VisibleForTesting
    fun trackDismissQuestionScreen() {
        Timber.d("[Feedback] [Analytics] Dismissed question screen")
        tracker.track("RVW_PROMPT_1_DISMISS_QUESTION")
        trackDismiss()
    }

    /**
     * Same pattern as the question-screen variant. It is reached from the close button or from a
     * platform dismiss request while the feedback form is showing.
     */
    @VisibleForTesting
    fun trackDismissFeedbackScreen() {
        Timber.d("[Feedback] [Analytics] Dismissed feedback screen")
        tracker.track("RVW_PROMPT_1_DISMISS_FEEDBACK")
        trackDismiss()
    }

    @VisibleForTesting
    fun trackFeedbackSent() {
        Timber.d("[Feedback] [Analytics] Feedback sent")
        tracker.track("RVW_PROMPT_1_FEEDBACK_SUBMITTED")
    }

    private fun trackShown() {
        Timber.d("[Feedback] [Analytics] Shown")
        tracker.track("RVWPROMPT_1_SHOWN")
        viewModel.recordFeedbackPromptShown()
    }

    /**
     * Records "Dismissed" as the answer, which overwrites nothing locally; whatever the view model
     * keeps is decided there.
     */
    private fun trackDismiss() {
        Timber.d("[Feedback] [Analytics] Dismissed")
        tracker.track("RVW_PROMPT_1_DISMISSED")
        viewModel.recordFeedbackRequestAnswer("Dismissed")
    }

    private fun trackInAppReviewPromptRequested() {
        Timber.d("[Feedback] [Analytics] In-app review prompt requested")
        tracker.track("RVW_PROMPT_1_INAPPPROMPT_REQUEST_SHOWN")
    }
}

/**
 * This is stateless toward the caller apart from the callbacks. hasSelectedNotEnjoying picks the
 * screen: false shows the question and graphic, true shows the feedback form. onDismiss is always
 * called with !hasSelectedNotEnjoying, so it reports true for the question screen and false for
 * the form. State is kept with remember, so it survives recomposition but not the recreation of
 * the composition.
 */
@Composable
fun FeedbackRequestReviewDialog(
    onDismiss: (Boolean) -> Unit,
    onQuestionEnjoyingYesPressed: () -> Unit,
    onQuestionEnjoyingNoPressed: () -> Unit,
    onFeedbackSent: (String) -> Unit
) {
    val hasSelectedNotEnjoying = remember { mutableStateOf(false) }
    val responseText: MutableState<String> = remember { mutableStateOf("") }

    // onDismissRequest fires on back press or a tap outside. With usePlatformDefaultWidth false,
    // the width comes from fillMaxWidth(0.5f) on the column below instead of the platform dialog
    // width.
    Dialog(
        onDismissRequest = {
            onDismiss(!hasSelectedNotEnjoying.value)
        },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // The bottom padding is 74.dp while the 74.dp-high graphic is shown and 24.dp after
        // switching to the form.
        Column(
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = 24.dp,
                    end = 24.dp,
                    bottom = if (hasSelectedNotEnjoying.value) 24.dp else 74.dp // Extra bottom space while the graphic is shown
                )
                .fillMaxWidth(0.5f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (!hasSelectedNotEnjoying.value) {
                Image(
                    modifier = Modifier
                        .width(134.dp)
                        .height(74.dp),
                    painter = painterResource(DrawablesR.drawable.img_reviewprompt_graphic),
                    contentDescription = "Feedback request graphic",
                    contentScale = ContentScale.FillBounds
                )
            }

            // This wraps the card so the close button can be placed with align(Alignment.TopEnd)
            // over its corner.
            BoxWithConstraints {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Primary_Brown_900),
                    elevation = CardDefaults.cardElevation(defaultElevation = 16.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .padding(24.dp)
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        if (hasSelectedNotEnjoying.value) {
                            Text(
                                modifier = Modifier.padding(PaddingValues(bottom = 0.dp)),
                                text = stringResource(ResourcesR.string.reviewprompt_feedback_title)
                                    .uppercase(),
                                style = QuadaVexTheme.typography.h6,
                                textAlign = TextAlign.Center,
                            )
                            Text(
                                modifier = Modifier.padding(PaddingValues(bottom = 0.dp)),
                                text = stringResource(ResourcesR.string.reviewprompt_feedback_question),
                                style = QuadaVexTheme.typography.smallRegular,
                                textAlign = TextAlign.Center
                            )
                            // The typed text lives in responseText, so each keystroke recomposes
                            // the field with the new value.
                            QuadaVexTextFieldMultiline(
                                inputText = responseText.value,
                                onValueChange = { newText ->
                                    responseText.value = newText
                                },
                                modifier = Modifier.padding(bottom = 16.dp),
                                hint = stringResource(ResourcesR.string.reviewprompt_feedback_hint)
                            )
                            // Send is enabled only when the text is not blank; for example, "   "
                            // keeps it disabled. The text is passed on untrimmed.
                            QuadaVexButtonSecondary(
                                text = stringResource(ResourcesR.string.reviewprompt_feedback_button_send),
                                isUppercase = true,
                                onClick = {
                                    onFeedbackSent(responseText.value)
                                },
                                isEnabled = responseText.value.isNotBlank()
                            )
                        } else {
                            Text(
                                modifier = Modifier.padding(PaddingValues(bottom = 16.dp)),
                                text = stringResource(ResourcesR.string.reviewprompt_question_question),
                                style = QuadaVexTheme.typography.h6,
                                textAlign = TextAlign.Center
                            )
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.spacedBy(
                                    20.dp,
                                    Alignment.CenterHorizontally
                                )
                            ) {
                                // This calls the No callback first and then switches screens. The
                                // next recomposition hides the graphic and the question and shows
                                // the form and the close button.
                                QuadaVexButtonSecondaryOutline(
                                    text = stringResource(ResourcesR.string.reviewprompt_question_button_no),
                                    isUppercase = true,
                                    onClick = {
                                        onQuestionEnjoyingNoPressed()
                                        hasSelectedNotEnjoying.value = true
                                    }
                                )
                                // Yes never changes the screen. It calls the callback and then
                                // onDismiss(true), which the fragment ignores because its
                                // completed-flow flag was just set.
                                QuadaVexButtonSecondary(
                                    text = stringResource(ResourcesR.string.reviewprompt_question_button_yes),
                                    isUppercase = true,
                                    onClick = {
                                        onQuestionEnjoyingYesPressed()
                                        onDismiss(!hasSelectedNotEnjoying.value)
                                    }
                                )
                            }
                        }

                    }
                }

                // The close button appears only on the feedback form, so its onDismiss call always
                // passes false, which leads to the feedback-screen dismissal tracking.
                if (hasSelectedNotEnjoying.value) {
                    QuadaVexButtonClose(
                        modifier = Modifier
                            .padding(end = 4.dp, top = 4.dp)
                            .align(Alignment.TopEnd),
                        onClick = {
                            onDismiss(!hasSelectedNotEnjoying.value)
                        }
                    )

                }
            }

        }
    }
}

/**
 * The preview renders only the theme with empty content, so no dialog appears in it.
 */
@Preview
@Composable
fun MinimalDialogPreview() {
    QuadaVexTheme {}
}
