/*
 * Zero-argument callback with two behaviors chosen by kind. Kind 0 sends CloseTerms to target as a
 * Function1 and returns Unit. Any other kind treats target as a TextFieldState: it clears
 * pendingCallback, invalidates layout and draw, refreshes the text modifier and returns TRUE.
 */
package pelnefen;

import lang.Unit;

import functions.Function0;
import functions.Function1;

import node.TextLayoutHolder;
import node.TextModifierRefresher;

import textstate.TextFieldState;

public final class CloseActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public CloseActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((Function1) target).invoke(PelneFenEvent.CloseTerms.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                TextFieldState textField = (TextFieldState) target;
                // pendingCallback is cleared first, so the invalidations and the refresh that
                // follow already see it as null.
                textField.pendingCallback = null;
                TextLayoutHolder.of(textField).invalidateLayout();
                TextLayoutHolder.of(textField).invalidateDraw();
                TextModifierRefresher.refresh(textField);
                return Boolean.TRUE;
            }
        }
    }
}
