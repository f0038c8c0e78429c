/*
 * Forwards the two stored callbacks and the stored flags to a0.f_2.b, together with the current
 * Composer. The second invoke argument is ignored.
 */
package app.dialogs;

import ap.Unit;
import g1.Composer;
import g1.d3_2;
import pp.Function0;
import pp.Function2;

public final class GridComposable implements Function2 {
    public final Function0 primary;

    public final Function0 secondary;

    public final int flags;

    public GridComposable(Function0 function0, Function0 function01, int flags, int changed) {
        this.primary = function0;
        this.secondary = function01;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored flags are not used here. d3_2.b always receives the constant 1.
        int changed = d3_2.b(1);
        a0.f_2.b(primary, secondary, flags, composer, changed);
        return Unit.INSTANCE;
    }
}
