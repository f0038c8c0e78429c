/*
 * Wraps a Function0 so that invoke calls it once and returns Unit in place of whatever the wrapped
 * function returned.
 */
package app.subscription.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardingAction implements Function0 {
    public final Function0 target;

    public ForwardingAction(Function0 target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        this.target.invoke();
        return Unit.INSTANCE;
    }

}
