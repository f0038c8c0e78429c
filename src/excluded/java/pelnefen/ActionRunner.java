/*
 * Zero-argument callback whose behavior depends on kind. Kind 0 casts action to Function1 and
 * sends it the ViewTerms event. Any other kind calls action as a Function0. Both paths return
 * Unit.
 */
package pelnefen;

import lang.ActionTarget;
import lang.Unit;

import functions.Function0;
import functions.Function1;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final ActionTarget action;

    public ActionRunner(ActionTarget action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // An action that lacks the interface its kind needs fails with ClassCastException.
        switch (kind) {
            case 0: {
                ((Function1) action).invoke(PelneFenEvent.ViewTerms.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                ((Function0) action).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
