/*
 * Stores an UpdateState, a NetworkState, an enabled flag, a click callback, two Function0
 * callbacks, flags and extra. Each invoke forwards them with the Composer to
 * StatusOverlays.showUpdateState, exactly as ActionContent does. The second argument is unboxed
 * only to enforce its Integer type, so a null or a value of another type throws first.
 */
package app.lobby.wifi;

import ap.Unit;

import g1.Composer;
import g1.d3_2;

import pp.Function0;
import pp.Function1;
import pp.Function2;

import app.download.UpdateState;
import network.NetworkState;

public final class TimedActionContent implements Function2 {
    public final UpdateState viewModel;
    public final NetworkState actions;
    public final boolean enabled;
    public final Function1 onClick;
    public final Function0 onCancel;
    public final Function0 onDismiss;
    public final int flags;
    public final int extra;

    public TimedActionContent(
            UpdateState viewModel,
            NetworkState actions,
            boolean enabled,
            Function1 onClick,
            Function0 onCancel,
            Function0 onDismiss,
            int flags,
            int extra
    ) {
        this.viewModel = viewModel;
        this.actions = actions;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();

        // Bit 0 is ORed in before d3_2.b, so flags of 8 give 9. Extra is passed through untouched.
        int changed = d3_2.b(flags | 1);

        StatusOverlays.showUpdateState(viewModel, actions, enabled, onClick, onCancel, onDismiss, composer, changed, extra);

        return Unit.INSTANCE;
    }
}
