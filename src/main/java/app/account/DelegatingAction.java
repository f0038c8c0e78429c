/*
 * Function0 that invokes the wrapped action and returns Unit; kind 0 and every other kind take the
 * same path, so the result does not depend on kind.
 */
package app.account;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DelegatingAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public DelegatingAction(int i, Function0 action) {
        this.kind = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
