/*
 * Wraps a LobbyActions and flags, so that invoking it with a Composer calls
 * StatusOverlays.showSyncState for that state and returns Unit.
 */
package app.lobby.wifi;

import ap.Unit;

import g1.Composer;
import g1.d3_2;

import pp.Function2;

public final class BottomBarContent implements Function2 {
    public final LobbyActions state;
    public final int flags;

    public BottomBarContent(LobbyActions state, int flags) {
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();

        // Bit 0 is set before d3_2.b, so flags of 0 give d3_2.b(1).
        int changed = d3_2.b(flags | 1);

        StatusOverlays.showSyncState(state, composer, changed);

        return Unit.INSTANCE;
    }
}
