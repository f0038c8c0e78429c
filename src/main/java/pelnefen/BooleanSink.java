/*
 * Accepts a Boolean and returns Unit; a null or non-Boolean argument throws.
 */
package pelnefen;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanSink implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
