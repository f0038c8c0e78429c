/*
 * A no-argument supplier: kind 0 returns a new z_2 on every call, and any other kind returns
 * d0_2.a.
 */
package app.compose2;

import ap.d0_2;

import app.haze.z_2;

import pp.a_2;

public final class StateSupplier implements a_2 {
    public final int kind;

    public StateSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new z_2();
            default:
                return d0_2.a;
        }
    }
}
