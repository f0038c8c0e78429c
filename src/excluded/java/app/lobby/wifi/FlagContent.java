/*
 * Bundles two booleans, a toggle callback, a long, an o1.g_2 icon, flags and extra. Each invoke
 * hands all of them, with the Composer, to StatusOverlays.showStatusMessage and returns Unit.
 */
package app.lobby.wifi;

import ap.Unit;

import g1.Composer;
import g1.d3_2;

import pp.Function1;
import pp.Function2;

public final class FlagContent implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final Function1 onToggle;
    public final long padding;
    public final o1.g_2 icon;
    public final int flags;
    public final int extra;

    public FlagContent(
            boolean enabled,
            boolean checked,
            Function1 onToggle,
            long padding,
            o1.g_2 icon,
            int flags,
            int extra
    ) {
        this.enabled = enabled;
        this.checked = checked;
        this.onToggle = onToggle;
        this.padding = padding;
        this.icon = icon;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();

        // Bit 0 is ORed in before d3_2.b, so flags of 2 give 3. Extra skips this step and is
        // passed as given.
        int changed = d3_2.b(flags | 1);

        StatusOverlays.showStatusMessage(enabled, checked, onToggle, padding, icon, composer, changed, extra);

        return Unit.INSTANCE;
    }
}
