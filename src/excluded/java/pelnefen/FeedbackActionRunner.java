/*
 * Zero-argument callback with four behaviors keyed by kind. Kind 2 logs, tracks and records a No
 * answer on a FeedbackRequestViewModel. Kind 0 sends FinishPelneFen to a Function1. Kind 1 hands
 * back the target itself. Any other kind clears the S field of a text modifier, then invalidates
 * and refreshes it.
 */
package pelnefen;

import lang.Unit;

import analytics2.Destination;

import functions.Function0;
import functions.Function1;

import holders.ValueHolder;

import node.TextLayoutHolder;
import node.TextModifierRefresher;

import reviewprompt.FeedbackRequestViewModel;

import timber.log.Timber;

public final class FeedbackActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public FeedbackActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2: {
                FeedbackRequestViewModel feedback = (FeedbackRequestViewModel) target;
                Timber.a.b("[Feedback] [Analytics] Enjoying button no pressed");
                feedback.tracker.track(Destination.Popup.Feedback.Enjoying.NO);
                // Recording comes after tracking, so the NO event has already been tracked if
                // recordAnswer throws.
                feedback.recordAnswer("No");
                return Unit.INSTANCE;
            }
            case 0: {
                ((Function1) target).invoke(PelneFenEvent.FinishPelneFen.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                // Returns the target unchanged; the cast only checks that it is a ValueHolder and
                // throws ClassCastException otherwise.
                return (ValueHolder) target;
            }
            default: {
                androidx.compose.foundation.text.modifiers.b_2 textModifier = (androidx.compose.foundation.text.modifiers.b_2) target;
                // Same order as the TextFieldState path in CloseActionRunner: clear, invalidate
                // layout, invalidate draw, refresh, then return TRUE.
                textModifier.S = null;
                TextLayoutHolder.of(textModifier).invalidateLayout();
                TextLayoutHolder.of(textModifier).invalidateDraw();
                TextModifierRefresher.refresh(textModifier);
                return Boolean.TRUE;
            }
        }
    }
}
