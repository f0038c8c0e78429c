/*
 * Function whose mode picks the conversion: mode 0 passes a Boolean to
 * StoreCategory.createStarCoinsTapAnalytic, mode 1 builds a y0_2 from a List, and any other mode
 * casts to i0_2 and returns d0_2.a.
 */
package com.quadavex.ssom.common.data;

import ap.d0_2;

import i0.y0_2;

import j3.i0_2;

import java.util.List;

import pp.l;

public final class DataMapper implements l {
    public final int mode;

    public DataMapper(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        d0_2 unit = d0_2.a;
        switch (i) {
            case 0:
                return StoreCategory.createStarCoinsTapAnalytic((Boolean) obj);
            case 1:
                List list = (List) obj;
                // The list needs at least two Number elements; intValue truncates, so [3, 7.9]
                // gives y0_2(3, 7).
                return new y0_2(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            default:
                i0_2 rawEvent = (i0_2) obj;
                return unit;
        }
    }
}
