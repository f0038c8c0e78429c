/*
 * When the D check passes, wraps a LobbyDialogRenderer for the captured content and renders it
 * through RedeemScreen.RedeemContent with flags 6, placing the content inside that screen;
 * otherwise it calls w.
 */
package lobby;

import ap.Unit;

import app.markwon.compose.RedeemScreen;

import g1.Composer;

import pp.Function2;

public final class LobbyFooterRenderer implements Function2 {
    public final o1.g_2 $content;

    public LobbyFooterRenderer(o1.g_2 composableFunction) {
        this.$content = composableFunction;
    }

    @Override // pp.Function2
    public final Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o2;
        if ($composer.D($changed & 1, ($changed & 3) != 2)) {
            RedeemScreen.RedeemContent(o1.h_2.b(-406190261, new LobbyDialogRenderer(this.$content), $composer), $composer, 6);
        } else {
            $composer.w();
        }
        return Unit.INSTANCE;
    }
}
