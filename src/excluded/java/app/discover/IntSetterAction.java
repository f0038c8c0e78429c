/*
 * Writes the int fixed at construction into the captured v1_2 through t on every call, so repeated
 * calls store the same value again.
 */
package app.discover;

import g1.v1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntSetterAction implements Function0 {
    public final int $value;
    public final v1_2 $threshold;

    public IntSetterAction(int i, v1_2 mutableIntState) {
        this.$value = i;
        this.$threshold = mutableIntState;
    }

    @Override
    public final Object invoke() {
        this.$threshold.t(this.$value);
        return Unit.INSTANCE;
    }
}
