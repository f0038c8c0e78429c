/*
 * Function2 that calls AccountReactivatedAlert.showAccountReactivatedAlert with the stored action
 * on the given Composer, then returns Unit.
 */
package app.dialogs;

import ap.Unit;
import g1.Composer;
import g1.RecomposeScopeImplKt;
import pp.Function0;
import pp.Function2;

public final class IndexedPairBinding implements Function2 {
    public final int changed;

    public final int extra;

    public final Function0 action;

    public IndexedPairBinding(int changed, int extra, Function0 action) {
        super();
        this.changed = changed;
        this.extra = extra;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // extra is passed unchanged as the last argument, after the flags built from changed | 1.
        AccountReactivatedAlert.showAccountReactivatedAlert(action, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), extra);
        return Unit.INSTANCE;
    }
}
