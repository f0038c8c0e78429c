/*
 * Function2 that shows WednesdayUpdateAlert.showWednesdayUpdateAlert with the stored action on the
 * given Composer.
 */
package app.dialogs;

import ap.Unit;
import g1.Composer;
import g1.RecomposeScopeImplKt;
import pp.Function0;
import pp.Function2;

public final class IndexedSingleBinding implements Function2 {
    public final Function0 action;

    public final int changed;

    /**
     * The constructor takes changed before action, the reverse of the field order.
     */
    public IndexedSingleBinding(int changed, Function0 action) {
        super();
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The flags are the stored changed with bit 0 set, not the incoming changedFlags.
        WednesdayUpdateAlert.showWednesdayUpdateAlert(action, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
