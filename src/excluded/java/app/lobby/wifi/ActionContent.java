/*
 * Stores an UpdateState, a NetworkState, an enabled flag and three callbacks, and each invoke
 * forwards them to StatusOverlays.showUpdateState along with the supplied Composer, a derived
 * changed value and extra. The second invoke argument must be an Integer: it is unboxed and
 * discarded, so a null or a value of another type throws before anything is called.
 * TimedActionContent carries the same fields and makes the same call.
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

public final class ActionContent implements Function2 {
    public final UpdateState viewModel;
    public final NetworkState actions;
    public final boolean enabled;
    public final Function1 onClick;
    public final Function0 onCancel;
    public final Function0 onDismiss;
    public final int flags;
    public final int extra;

    public ActionContent(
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

        // flags | 1 sets bit 0, for example 4 becomes 5, before d3_2.b.
        int changed = d3_2.b(flags | 1);

        StatusOverlays.showUpdateState(viewModel, actions, enabled, onClick, onCancel, onDismiss, composer, changed, extra);

        return Unit.INSTANCE;
    }
}
