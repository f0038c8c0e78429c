/*
 * Calls LobbyActivityKt.LobbyScreen again with the lobby view model, play-button view model,
 * modifier and action callback captured at construction. A later invoke therefore renders with
 * those same values.
 */
package lobby;

import ap.Unit;

import app.lobby.playbutton.PlayButtonViewModel;

import com.quadavex.ssom.lobby.LobbyActivityKt;

import g1.Composer;

import g1.d3_2;

import pp.Function1;

import pp.Function2;

public final class LobbyPrimaryDisplayAction implements Function2 {
    public final LobbyViewModel $viewModel;
    public final PlayButtonViewModel $playButtonViewModel;
    public final u1.i_2 $modifier;
    public final Function1 $onAction;

    /**
     * The trailing int is not kept, so it has no effect on the call in invoke.
     */
    public LobbyPrimaryDisplayAction(LobbyViewModel lobbyViewModel, PlayButtonViewModel playButtonViewModel, u1.i_2 modifier, Function1 onAction, int i1) {
        this.$viewModel = lobbyViewModel;
        this.$playButtonViewModel = playButtonViewModel;
        this.$modifier = modifier;
        this.$onAction = onAction;
    }

    @Override // pp.Function2
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        ((Integer) o1).getClass();
        // The flags always come from d3_2.b(1), whatever int is passed in; that int is only
        // checked for null.
        int changedFlags = d3_2.b(1);
        LobbyActivityKt.LobbyScreen(this.$viewModel, this.$playButtonViewModel, this.$modifier, this.$onAction, $composer, changedFlags);
        return Unit.INSTANCE;
    }
}
