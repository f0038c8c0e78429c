/*
 * Re-issues PurchaseHistoryScreen.PurchaseHistoryContent whenever it is invoked with a Composer,
 * then returns Unit. The call uses the captured sheet state, dismiss callback, Modifier, Resource
 * style and visibility flag.
 */
package app.subscription.ui;

import ap.Unit;
import app.ui2.Resource;
import g1.Composer;
import g1.RecomposeScopeImplKt;
import pp.Function1;
import pp.Function2;
import u1.Modifier;

public final class SheetContent implements Function2 {
    public final f0.y_2 sheetState;

    public final Function1 onDismiss;

    /**
     * The field named composer holds the constructor's Modifier. The Composer used for the call is
     * the one cast from rawComposer in invoke.
     */
    public final Modifier composer;

    public final Resource style;

    public final boolean visible;

    public final int changedFlags;

    public SheetContent(f0.y_2 sheetState, Function1 onDismiss, Modifier modifier, Resource style, boolean visible, int changedFlags) {
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.composer = modifier;
        this.style = style;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        Composer composer = (Composer) rawComposer;
        // The arguments keep the constructor's order, with the Composer and flags appended. The
        // stored flags get bit 0 set first, so 2 becomes 3.
        PurchaseHistoryScreen.PurchaseHistoryContent(
                this.sheetState,
                this.onDismiss,
                this.composer,
                this.style,
                this.visible,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
