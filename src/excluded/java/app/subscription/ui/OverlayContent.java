/*
 * Captures the arguments for PurchaseHistoryScreen.PurchaseTable and re-issues that call whenever
 * invoke receives a Composer, then returns Unit. Apart from the flag adjustment, nothing is
 * computed.
 */
package app.subscription.ui;

import ap.Unit;
import g1.Composer;
import g1.RecomposeScopeImplKt;
import pp.Function0;
import pp.Function2;
import u1.Modifier;

public final class OverlayContent implements Function2 {
    public final ap.m_2 overlayState;

    /**
     * The field named composer holds the constructor's Modifier and fills the callee's Modifier
     * slot. The actual Composer is the one cast from rawComposer in invoke.
     */
    public final Modifier composer;

    public final boolean visible;

    public final Function0 onDismiss;

    public final int changedFlags;

    public OverlayContent(ap.m_2 overlayState, Modifier modifier, boolean visible, Function0 onDismiss, int changedFlags) {
        this.overlayState = overlayState;
        this.composer = modifier;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        Composer composer = (Composer) rawComposer;
        // Bit 0 of the stored flags is turned on before updateChangedFlags, so a stored 0 arrives
        // as 1 and a stored 2 as 3.
        PurchaseHistoryScreen.PurchaseTable(
                this.overlayState,
                this.composer,
                this.visible,
                this.onDismiss,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
