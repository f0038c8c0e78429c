/*
 * Composable body that sets up the lobby navigation host. When the D check passes, it reuses or
 * rebuilds a LobbyNavGraphBuilder from the five captured values. It then passes that builder, the
 * navigation controller and the initializing route's path to u0_2.b; otherwise it calls w.
 */
package lobby;

import ap.Unit;

import app.navigation.Route;

import b9.t0_2;

import c9.u0_2;

import g1.Composer;

import g1.x1_2;

import pp.Function1;

import pp.Function2;

public final class LobbyCategoryLoadAction implements Function2 {
    public final t0_2 $navController;
    public final Function1 $onNavigate;
    public final LobbyViewModel $viewModel;
    public final boolean $showBanner;
    public final x1_2 $uiState;

    public LobbyCategoryLoadAction(t0_2 $navController, x1_2 $uiState, Function1 function1, LobbyViewModel $viewModel, boolean $showBanner) {
        this.$navController = $navController;
        this.$onNavigate = function1;
        this.$viewModel = $viewModel;
        this.$showBanner = $showBanner;
        this.$uiState = $uiState;
    }

    @Override // pp.Function2
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o1;
        if ($composer.D($changed & 1, ($changed & 3) != 2)) {
            String initialRoute = Route.InitializingRoute.INSTANCE.path;
            Function1 onNavigate = this.$onNavigate;
            // The checks are joined with | rather than ||, so all five composer checks run on
            // every pass, even after one has returned true.
            boolean changed = $composer.L(onNavigate);
            t0_2 navController = this.$navController;
            boolean changed2 = changed | $composer.m(navController);
            LobbyViewModel lobbyViewModel = this.$viewModel;
            boolean changed3 = changed2 | $composer.m(lobbyViewModel);
            boolean showBanner = this.$showBanner;
            boolean changed4 = changed3 | $composer.d(showBanner);
            x1_2 uiState = this.$uiState;
            boolean changed5 = $composer.L(uiState) | changed4;
            Object object = $composer.h();
            // A new builder is made and stored with F when any check returned true or the object
            // from h equals Composer.a_2.a. Otherwise the object from h is passed on as it is.
            if (changed5 || object == Composer.a_2.a) {
                LobbyNavGraphBuilder builder = new LobbyNavGraphBuilder(navController, uiState, onNavigate, lobbyViewModel, showBanner);
                $composer.F(builder);
                object = builder;
            }
            // The stored object reaches u0_2.b cast to Function1, so on reuse whatever h returns
            // must be a Function1 or this cast throws.
            u0_2.b(navController, initialRoute, null, null, null, null, null, null, (Function1) object, $composer, 0, 1020);
        } else {
            $composer.w();
        }
        return Unit.INSTANCE;
    }
}
