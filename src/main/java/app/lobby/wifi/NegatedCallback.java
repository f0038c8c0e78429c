/*
 * When condition is true, each invoke passes the opposite of value to onResult, so a value of true
 * sends false. When condition is false nothing is called. Unit is returned either way.
 */
package app.lobby.wifi;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NegatedCallback implements Function0 {
    public final boolean condition;
    public final Function1 onResult;
    public final boolean value;

    public NegatedCallback(boolean condition, Function1 onResult, boolean value) {
        this.condition = condition;
        this.onResult = onResult;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        if (condition) {
            onResult.invoke(!value);
        }

        return Unit.INSTANCE;
    }
}
