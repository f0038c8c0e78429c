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

@AndroidEntryPoint
class FeedbackRequestDialog : Hilt_FeedbackRequestDialog(R.layout.migration_dialog_compose) {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var zendeskManager: ZendeskManager

    private val viewModel: FeedbackRequestViewModel by viewModels()

    // Set once the user completes the flow, so the following dismiss callback isn't tracked as a dismissal
    private var dismissedViaCompletedFlow: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than the
            // fragment's own.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                QuadaVexTheme {
                    FeedbackRequestReviewDialog(
                        onDismissRequest = { questionScreen ->
                            if (dismissedViaCompletedFlow) {
                                // Once the flow has completed, the dismiss callback neither tracks
                                // a dismissal nor calls dismiss(); the completion path dismisses
                                // the dialog itself.
                                return@FeedbackRequestReviewDialog
                            }
                            if (questionScreen) trackDismissQuestionScreen() else trackDismissFeedbackScreen()
                            dismiss()
                        },
                        onPositiveClick = {
                            trackEnjoyingButtonYes()
                            dismissedViaCompletedFlow = true
                            requestInAppReviewPrompt()
                        },
                        onNegativeClick = {
                            trackEnjoyingButtonNo()
                        },
                        onSendFeedbackClick = { feedbackString ->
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
        // Runs on every view creation, so a recreated view records another shown event.
        trackShown()
    }

    @VisibleForTesting
    fun requestInAppReviewPrompt() {
        trackInAppReviewPromptRequested()
        // Tied to the fragment lifecycle, so the review request is cancelled if the fragment is
        // destroyed before it completes.
        lifecycleScope.launch {
            try {
                val manager = ReviewManagerFactory.create(requireContext())
                val reviewInfo = manager.reviewFlow()
                launchReviewFlow(manager, requireActivity(), reviewInfo)
                // Runs only after the review flow has finished; on a ReviewException the dialog
                // stays open.
                dismiss()
            } catch (e: ReviewException) {
                Timber.e(e, "[Feedback] Failed to request in-app review prompt ${e.message}")
            }
        }
    }

    /**
     * Suspends until the Play task completes; a failed task resumes with its exception as
     * ReviewException so the catch in requestInAppReviewPrompt handles it.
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
     * Resumes with true whenever the task completes, success or not, so the result is always true
     * and the caller only waits for the flow to end.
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

    @VisibleForTesting
    fun sendFeedback(feedbackString: String) {
        Timber.d("[Feedback] Sending feedback: $feedbackString")
        // MainScope rather than lifecycleScope, because dismiss() runs right after this call and
        // the fragment's scope would cancel the send.
        MainScope().launch {
            try {
                val feedbackSent = zendeskManager.sendSupportTicket(feedbackString)
                Timber.d("[Feedback] Feedback sent: $feedbackSent")
            } catch (e: Exception) {
                Timber.e(e, "[Feedback] Failed to send feedback ${e.message}")
            }
        }
    }

    @VisibleForTesting
    fun trackEnjoyingButtonYes() {
        Timber.d("[Feedback] [Analytics] Enjoying button yes pressed")
        tracker.track("RVW_PROMPT_1_BUTTON_YES")
        // Each answer is stored in the view model as well as tracked.
        viewModel.recordFeedbackRequestAnswer("Yes")
    }

    @VisibleForTesting
    fun trackEnjoyingButtonNo() {
        Timber.d("[Feedback] [Analytics] Enjoying button no pressed")
        tracker.track("RVW_PROMPT_1_BUTTON_NO")
        viewModel.recordFeedbackRequestAnswer("No")
    }

    @VisibleForTesting
    fun trackDismissQuestionScreen() {
        Timber.d("[Feedback] [Analytics] Dismissed question screen")
        tracker.track("RVW_PROMPT_1_DISMISS_QUESTION")
        trackDismiss()
    }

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

    private fun trackDismiss() {
        Timber.d("[Feedback] [Analytics] Dismissed")
        tracker.track("RVW_PROMPT_1_DISMISSED")
        // Both dismiss paths share this event and the "Dismissed" answer.
        viewModel.recordFeedbackRequestAnswer("Dismissed")
    }

    private fun trackInAppReviewPromptRequested() {
        Timber.d("[Feedback] [Analytics] In-app review prompt requested")
        tracker.track("RVW_PROMPT_1_INAPPPROMPT_REQUEST_SHOWN")
    }
}
