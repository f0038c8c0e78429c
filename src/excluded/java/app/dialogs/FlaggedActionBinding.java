/*
 * Function2 that calls androidx.core.view.l0_2.e with the stored onConfirm and onCancel callbacks
 * and the Composer it receives, then returns Unit.
 */
package app.dialogs;

import ap.Unit;
import g1.Composer;
import g1.RecomposeScopeImplKt;
import pp.Function0;
import pp.Function2;

public final class FlaggedActionBinding implements Function2 {
    public final Function0 onConfirm;

    public final Function0 onCancel;

    public final int changed;

    public FlaggedActionBinding(Function0 onConfirm, Function0 onCancel, int changed) {
        super();
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // changedFlags is ignored. Bit 0 is forced on the stored value before updateChangedFlags,
        // so for example 6 becomes 7.
        androidx.core.view.l0_2.e(onConfirm, onCancel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
