/*
 * When the D check passes, wraps a LobbyMenuRenderer for the activity with o1.h_2.b and places it
 * inside ScreenContainer.show with flags 6. The lobby screen built by that renderer therefore
 * appears within the container; otherwise it calls w.
 */
package lobby;

import ap.Unit;

import com.quadavex.ssom.lobby.LobbyActivity;

import g1.Composer;

import pp.Function2;

import json.ScreenContainer;

public final class LobbyToolbarRenderer implements Function2 {
    public final LobbyActivity activity;

    public LobbyToolbarRenderer(LobbyActivity lobbyActivity) {
        this.activity = lobbyActivity;
    }

    @Override // pp.Function2
    public final Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o2;
        int stability = LobbyActivity.STABILITY;
        if ($composer.D($changed & 1, ($changed & 3) != 2)) {
            ScreenContainer.show(o1.h_2.b(-978862861, new LobbyMenuRenderer(this.activity), $composer), $composer, 6);
        } else {
            $composer.w();
        }
        return Unit.INSTANCE;
    }
}
