/*
 * Wraps a one-argument callback as a zero-argument one: invoking it boxes the stored int, passes
 * it to the callback, drops the callback's result and returns Unit.
 */
package app.actions;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAction implements Function0 {
    public final Function1 callback;
    public final int value;

    /**
     * The int comes first and the callback second, which is the reverse of the field order.
     */
    public IntCallbackAction(int i, Function1 function1) {
        this.callback = function1;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Integer valueOf = Integer.valueOf(this.value);
        this.callback.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
