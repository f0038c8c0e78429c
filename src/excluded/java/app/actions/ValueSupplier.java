/*
 * Gives Unit for kind 0 and, for any other kind, a new m1_2 built from e0_2.b with a fixed
 * constant.
 */
package app.actions;

import ap.Unit;

import b2.e0_2;
import b2.m1_2;

import pp.Function0;

public final class ValueSupplier implements Function0 {
    public final int kind;

    public ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override // pp.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                // A fresh m1_2 is made on every call, so callers never share one instance.
                return new m1_2(e0_2.b(1308617531));
        }
    }
}
