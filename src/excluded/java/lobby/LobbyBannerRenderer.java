/*
 * When the D check passes, wraps a LobbyFooterRenderer for the captured content with o1.h_2.b and
 * hands it to LocalAnalyticsKt.ProvideAnalytics with flags 6; otherwise it calls w. Through
 * LobbyFooterRenderer, LobbyDialogRenderer and LobbyTopBarRenderer, the content ends up nested
 * inside RedeemScreen.RedeemContent and ComposePreview.showScreenPreview.
 */
package lobby;

import analytics2.LocalAnalyticsKt;

import ap.Unit;

import g1.Composer;

import pp.Function2;

public final class LobbyBannerRenderer implements Function2 {
    public final o1.g_2 $content;

    public LobbyBannerRenderer(o1.g_2 composableFunction) {
        this.$content = composableFunction;
    }

    @Override // pp.Function2
    public final Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o2;
        if ($composer.D($changed & 1, ($changed & 3) != 2)) {
            LocalAnalyticsKt.ProvideAnalytics(o1.h_2.b(-265951390, new LobbyFooterRenderer(this.$content), $composer), $composer, 6);
        } else {
            $composer.w();
        }
        return Unit.INSTANCE;
    }
}
