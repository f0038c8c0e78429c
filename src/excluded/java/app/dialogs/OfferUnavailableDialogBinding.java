/*
 * Function2 that renders OfferUnavailableDialog.showOfferUnavailableDialog with the stored
 * dismissible flag and two callbacks on the given Composer, then returns Unit.
 */
package app.dialogs;

import ap.Unit;
import g1.Composer;
import g1.RecomposeScopeImplKt;
import pp.Function0;
import pp.Function2;

public final class OfferUnavailableDialogBinding implements Function2 {
    public final boolean dismissible;

    public final Function0 onPrimary;

    public final Function0 onSecondary;

    public final int changed;

    public final int mask;

    /**
     * Argument order here matches the call in invoke: dismissible, onPrimary, onSecondary, then
     * changed and mask.
     */
    public OfferUnavailableDialogBinding(boolean dismissible, Function0 onPrimary, Function0 onSecondary, int changed, int mask) {
        super();
        this.dismissible = dismissible;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // mask is forwarded untouched as the last argument. Only changed has bit 0 forced on
        // before updateChangedFlags, while changedFlags is ignored.
        OfferUnavailableDialog.showOfferUnavailableDialog(dismissible, onPrimary, onSecondary, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), mask);
        return Unit.INSTANCE;
    }
}
