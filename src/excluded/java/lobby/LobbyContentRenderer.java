/*
 * When the D check passes, wraps a LobbyToolbarRenderer for the activity with o1.h_2.b and renders
 * it inside AppTheme.provide with false and flags 48; otherwise it calls w. Through
 * LobbyToolbarRenderer and LobbyMenuRenderer this chain ends in LobbyActivityKt.LobbyScreen.
 */
package lobby;

import ap.Unit;

import com.quadavex.ssom.lobby.LobbyActivity;

import g1.Composer;

import pp.Function2;

import app.theme2.AppTheme;

public final class LobbyContentRenderer implements Function2 {
    public final LobbyActivity activity;

    public LobbyContentRenderer(LobbyActivity lobbyActivity) {
        this.activity = lobbyActivity;
    }

    @Override // pp.Function2
    public final Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o2;
        int stability = LobbyActivity.STABILITY;
        if ($composer.D($changed & 1, ($changed & 3) != 2)) {
            AppTheme.provide(false, o1.h_2.b(-2047114858, new LobbyToolbarRenderer(this.activity), $composer), $composer, 48);
        } else {
            $composer.w();
        }
        return Unit.INSTANCE;
    }
}
