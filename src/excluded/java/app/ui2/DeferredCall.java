/*
 * A zero-argument callback switched on kind. Kind 0 closes a ChatDialogFragment with close(true,
 * false), and any other kind invokes a stored Callback.
 */
package app.ui2;

import ap.Unit;
import app.callbacks.Callback;
import app.chat.ChatDialogFragment;
import pp.Function0;

public final class DeferredCall implements Function0 {
    public final int kind;

    public final Object target;

    public DeferredCall(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        // target is cast only in the chosen branch, so a kind that does not match its type fails
        // with ClassCastException.
        Object target = this.target;
        switch (n) {
            case 0:
                ((ChatDialogFragment)target).close(true, false);
                return Unit.INSTANCE;

            default:
                ((Callback)target).invoke();
                return Unit.INSTANCE;
        }
    }
}
