/*
 * Middle wrapper of a chain. When the D check passes, it wraps a LobbyTopBarRenderer for the
 * captured content and passes it to ComposePreview.showScreenPreview with flags 6, so the content
 * is invoked inside that preview; otherwise it calls w.
 */
package lobby;

import ap.Unit;

import app.compose2.ComposePreview;

import g1.Composer;

import pp.Function2;

public final class LobbyDialogRenderer implements Function2 {
    public final o1.g_2 $content;

    public LobbyDialogRenderer(o1.g_2 composableFunction) {
        this.$content = composableFunction;
    }

    @Override // pp.Function2
    public final Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o2;
        if ($composer.D($changed & 1, ($changed & 3) != 2)) {
            ComposePreview.showScreenPreview(o1.h_2.b(255568431, new LobbyTopBarRenderer(this.$content), $composer), $composer, 6);
        } else {
            $composer.w();
        }
        return Unit.INSTANCE;
    }
}
