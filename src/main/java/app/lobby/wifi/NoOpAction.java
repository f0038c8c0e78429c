/*
 * Invoking it has no effect, and it returns Unit each time.
 */
package app.lobby.wifi;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
