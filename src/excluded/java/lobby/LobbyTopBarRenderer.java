/*
 * Innermost wrapper of the chain started by LobbyBannerRenderer. When the D check passes, it
 * invokes the captured content with flags 0; otherwise it calls w.
 */
package lobby;

import ap.Unit;

import g1.Composer;

import pp.Function2;

public final class LobbyTopBarRenderer implements Function2 {
    public final o1.g_2 $content;

    public LobbyTopBarRenderer(o1.g_2 composableFunction) {
        this.$content = composableFunction;
    }

    @Override // pp.Function2
    public final Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o2;
        // With $changed 2 the second argument is false; with 3 it is true.
        if ($composer.D($changed & 1, ($changed & 3) != 2)) {
            Integer integer = 0;
            this.$content.invoke($composer, integer);
        } else {
            $composer.w();
        }
        return Unit.INSTANCE;
    }
}
