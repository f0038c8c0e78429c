/*
 * Composable body that ignores its incoming int apart from a null check. It calls
 * ScreenContainer.show with the captured content and flags from d3_2.b(7); the constructor's int
 * is dropped.
 */
package lobby;

import ap.Unit;

import g1.Composer;

import g1.d3_2;

import pp.Function2;

import json.ScreenContainer;

public final class LobbyNotificationAction implements Function2 {
    public final o1.g_2 $content;

    public LobbyNotificationAction(o1.g_2 composableFunction, int i) {
        this.$content = composableFunction;
    }

    @Override // pp.Function2
    public final Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        ((Integer) o2).getClass();
        int changedFlags = d3_2.b(7);
        ScreenContainer.show(this.$content, $composer, changedFlags);
        return Unit.INSTANCE;
    }
}
