/*
 * Boolean function chosen by mode: mode 0 returns StoreCategory.createGarlaDorScreenViewAnalytic
 * of the flag, and any other mode only unboxes it, so null throws, and returns d0_2.a.
 */
package com.quadavex.ssom.common.data;

import ap.d0_2;

import pp.l;

public final class BooleanActionMapper implements l {
    public final int mode;

    public BooleanActionMapper(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return StoreCategory.createGarlaDorScreenViewAnalytic((Boolean) obj);
            default:
                ((Boolean) obj).booleanValue();
                return d0_2.a;
        }
    }
}
