/*
 * Holds a ScreenState.Retry, a modifier and a dismiss callback, and invoking it with a Composer
 * calls RetryDialogKt.RetryDialog with them and d3_2.b(1), returning Unit.
 */
package app.lobby.wifi;

import ap.Unit;

import g1.Composer;
import g1.d3_2;

import pp.Function1;
import pp.Function2;

import app.lobby.ui.ScreenState;

public final class DialogContent implements Function2 {
    public final ScreenState.Retry config;
    public final u1.Modifier modifier;
    public final Function1 onDismiss;

    public DialogContent(ScreenState.Retry config, u1.Modifier modifier, Function1 onDismiss, int unused) {
        this.config = config;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The Composer cast and the Integer unboxing below throw ClassCastException if the caller
        // passes other types.
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        int flags = 1;
        int changed = d3_2.b(flags);
        RetryDialogKt.RetryDialog(config, modifier, onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
