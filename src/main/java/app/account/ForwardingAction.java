/*
 * Wraps another Function0 so that invoking this object runs it once and returns Unit, whatever the
 * wrapped action itself returned.
 */
package app.account;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ForwardingAction implements Function0 {
    public final Function0 action;

    public ForwardingAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
