/*
 * Accepts a Boolean, unboxes it only to enforce the type, and returns Unit with no other effect.
 */
package app.lobby.wifi;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanSink implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
