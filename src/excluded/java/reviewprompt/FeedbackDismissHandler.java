/*
 * Handles a dismiss callback for the feedback popup. The Boolean argument picks whether the
 * question screen or the feedback screen was dismissed. The handler then logs through Timber,
 * tracks events on the view model's tracker, records a "Dismissed" answer and calls onDismissed.
 * Nothing happens while submitted holds true, so no dismissal is reported after submission.
 */
package reviewprompt;

import analytics2.Analytics;
import analytics2.Destination;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class FeedbackDismissHandler implements Function1 {
    public final FeedbackRequestViewModel viewModel;
    public final Function0 onDismissed;
    public final MutableState submitted;

    public FeedbackDismissHandler(
            FeedbackRequestViewModel viewModel,
            Function0 onDismissed,
            MutableState submitted
    ) {
        this.viewModel = viewModel;
        this.onDismissed = onDismissed;
        this.submitted = submitted;
    }

    @Override
    public final Object invoke(Object value) {
        FeedbackRequestViewModel model = viewModel;
        Analytics fin = model.tracker;

        boolean b = (Boolean) value;
        Boolean state = (Boolean) submitted.getValue();
        // The state value is unboxed here, so submitted must hold a non-null Boolean or a
        // NullPointerException follows.
        if (!state.booleanValue()) {
            // A true argument means the question screen: Question.Dismissed is tracked twice, once
            // after each log line.
            if (b) {
                Timber.Forest forest = Timber.Forest;
                forest.d("[Feedback] [Analytics] Dismissed question screen");
                Destination.Popup.Question.Dismissed prop = Destination.Popup.Question.Dismissed.INSTANCE;
                fin.track(prop);
                forest.d("[Feedback] [Analytics] Dismissed");
                fin.track(prop);
                model.recordAnswer("Dismissed");
            } else {
                Timber.Forest forest = Timber.Forest;
                forest.d("[Feedback] [Analytics] Dismissed feedback screen");
                Destination.Popup.Feedback.Dismissed prop = Destination.Popup.Feedback.Dismissed.INSTANCE;
                fin.track(prop);
                forest.d("[Feedback] [Analytics] Dismissed");
                Destination.Popup.Question.Dismissed questionDismissed = Destination.Popup.Question.Dismissed.INSTANCE;
                fin.track(questionDismissed);
                model.recordAnswer("Dismissed");
            }
            // Runs in both branches, only after the answer has been recorded on the model.
            onDismissed.invoke();
        }

        return Unit.INSTANCE;
    }
}
