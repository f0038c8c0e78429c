/*
 * Runs one of two actions chosen by kind. Kind 0 sends ScreenAction.PressPlayButton to a Function1
 * target and returns Unit. Any other kind calls d(true) on the K field of a w0.l target and
 * returns Boolean.TRUE.
 */
package app.lobby.wifi;

import ap.Unit;

import pp.Function0;
import pp.Function1;

import app.lobby.ui.ScreenAction;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;

        Object target;

        // The target must match the kind, or the cast throws ClassCastException.
        // OnboardingDownloadContent builds kind 0 around its onPlay.
        switch (kind) {
            case 0: {
                target = this.target;

                Function1 function = (Function1) target;

                function.invoke(ScreenAction.PressPlayButton.INSTANCE);

                return Unit.INSTANCE;
            }

            default: {
                target = this.target;

                w0.l lItem = (w0.l) target;

                lItem.K.d(true);

                return Boolean.TRUE;
            }
        }
    }
}
