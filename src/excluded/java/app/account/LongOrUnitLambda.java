/*
 * Single-argument callback that ignores its input and returns Unit; kind 0 casts it to PackedValue
 * and any other kind to Long, so a mismatched type throws ClassCastException.
 */
package app.account;

import functions.Function1;
import geometry.PackedValue;
import lang.Unit;

public final class LongOrUnitLambda implements Function1 {
    public final int kind;

    public LongOrUnitLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PackedValue packedValue = (PackedValue) obj;
                return Unit.INSTANCE;
            default:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
        }
    }
}
