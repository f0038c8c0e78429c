/*
 * Keeps an o1.g_2 icon, and each invoke with a Composer calls ProgressOverlayKt.ProgressOverlay
 * with it and d3_2.b(7), returning Unit. The second argument is unboxed only to enforce its
 * Integer type.
 */
package app.lobby.wifi;

import ap.Unit;

import g1.Composer;
import g1.d3_2;

import pp.Function2;

public final class IconContent implements Function2 {
    public final o1.g_2 icon;

    public IconContent(o1.g_2 icon, int flags) {
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();

        int flags = 7;
        int changed = d3_2.b(flags);

        ProgressOverlayKt.ProgressOverlay(icon, composer, changed);

        return Unit.INSTANCE;
    }
}
