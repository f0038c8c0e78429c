package lobby;

import ap.Unit;

import com.quadavex.ssom.lobby.LobbyActivityKt;

import g1.Composer;

import g1.d3_2;

import pp.Function2;

public final class LobbyRefreshAction implements Function2 {
    public final u1.i_2 $modifier;

    public LobbyRefreshAction(u1.i_2 modifier, int i1) {
        this.$modifier = modifier;
    }

    @Override // pp.Function2
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        ((Integer) o1).getClass();
        // Flags are always d3_2.b(1); the incoming int is only unboxed so that a null fails here.
        int changedFlags = d3_2.b(1);
        LobbyActivityKt.LobbyBackground(this.$modifier, $composer, changedFlags);
        return Unit.INSTANCE;
    }
}
