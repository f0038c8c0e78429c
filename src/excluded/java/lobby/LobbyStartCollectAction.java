/*
 * Callback with two steps in a fixed order. It first syncs the navigation controller to the
 * discovery route, then launches a LobbyStartCollectJob in the view model's viewModelScope through
 * is.f_2.f.
 */
package lobby;

import androidx.lifecycle.ViewModelKt;

import ap.Unit;

import app.navigation.Route;

import b9.t0_2;

import com.quadavex.ssom.lobby.LobbyActivityKt;

import pp.Function0;

public final class LobbyStartCollectAction implements Function0 {
    public final t0_2 $navController;
    public final LobbyViewModel $viewModel;

    public LobbyStartCollectAction(t0_2 navController, LobbyViewModel lobbyViewModel) {
        this.$navController = navController;
        this.$viewModel = lobbyViewModel;
    }

    @Override // pp.Function0
    public final Object invoke() {
        Route.DiscoveryRoute discoveryRoute = Route.DiscoveryRoute.INSTANCE;
        LobbyActivityKt.syncScreenNavigation(this.$navController, discoveryRoute);
        LobbyViewModel viewModel = this.$viewModel;
        // getClass throws NullPointerException here if the view model is null, after navigation
        // has synced but before any job starts.
        viewModel.getClass();
        is.f_2.f(ViewModelKt.getViewModelScope(viewModel), null, null, new LobbyStartCollectJob(null, viewModel), 3);
        return Unit.INSTANCE;
    }
}
