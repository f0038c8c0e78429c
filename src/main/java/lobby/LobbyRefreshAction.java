package lobby;

import kotlin.Unit;

import com.quadavex.ssom.lobby.LobbyActivityKt;

import androidx.compose.runtime.Composer;


import kotlin.jvm.functions.Function2;

public final class LobbyRefreshAction implements Function2 {
    public final androidx.compose.ui.Modifier $modifier;

    public LobbyRefreshAction(androidx.compose.ui.Modifier modifier, int i1) {
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        ((Integer) o1).getClass();
        // Flags are always updateChangedFlags(1); the incoming int is only unboxed so that a null fails here.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        LobbyActivityKt.LobbyBackground(this.$modifier, $composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
