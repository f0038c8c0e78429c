/*
 * A Function0 adapter that runs a wrapped action and returns Unit.INSTANCE in place of the
 * action's own result. DelayedAction builds one of kind 0 to hand to ClickThrottler.tryRun.
 */
package app.compose2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public InvokeAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function0 action = this.action;
        // Both branches run action once and return Unit.INSTANCE, so kind has no effect on behaviour.
        switch (kind) {
            case 0:
                {
                    // The action's return value is dropped, and any exception it throws propagates
                    // to the caller.
                    action.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
