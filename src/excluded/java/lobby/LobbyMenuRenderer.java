/*
 * When the D check passes, gathers from the activity what the lobby screen needs. It calls
 * LobbyActivityKt.LobbyScreen with the lobby view model, the config view model as a
 * PlayButtonViewModel, a null modifier, a remembered ComponentActionHandler and flags 0; otherwise
 * it calls w.
 */
package lobby;

import ap.Unit;

import app.lobby.playbutton.PlayButtonViewModel;

import app.caltedor.ComponentActionHandler;

import com.quadavex.ssom.lobby.LobbyActivity;

import com.quadavex.ssom.lobby.LobbyActivityKt;

import g1.Composer;

import pp.Function1;

import pp.Function2;

public final class LobbyMenuRenderer implements Function2 {
    public final LobbyActivity activity;

    public LobbyMenuRenderer(LobbyActivity lobbyActivity) {
        this.activity = lobbyActivity;
    }

    @Override // pp.Function2
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o1;
        int stability = LobbyActivity.STABILITY;
        if ($composer.D($changed & 1, ($changed & 3) != 2)) {
            LobbyActivity activity = this.activity;
            LobbyViewModel lobbyViewModel = activity.getLobbyViewModel();
            // This cast throws ClassCastException if configViewModel's value is not a
            // PlayButtonViewModel.
            PlayButtonViewModel playButtonViewModel = (PlayButtonViewModel) activity.configViewModel.getValue();
            boolean changed = $composer.m(activity);
            Object actionHandler = $composer.h();
            // A new ComponentActionHandler is created and stored with F only when m returned true
            // for the activity or h gave Composer.a_2.a. Otherwise the same handler is passed
            // again on later passes.
            if (changed || actionHandler == Composer.a_2.a) {
                actionHandler = new ComponentActionHandler(2, activity);
                $composer.F(actionHandler);
            }
            LobbyActivityKt.LobbyScreen(lobbyViewModel, playButtonViewModel, null, (Function1) actionHandler, $composer, 0);
        } else {
            $composer.w();
        }
        return Unit.INSTANCE;
    }
}
