/*
 * Composable body that ignores its incoming int apart from a null check. It calls
 * NavHostContent.show with the captured composable and flags from d3_2.b(7).
 */
package app.navhost;

import ap.Unit;

import g1.Composer;

import g1.d3_2;

import pp.Function2;

public final class NavHostStartupLambda implements Function2 {
    public final o1.g_2 $composable;

    /**
     * The int argument is not stored.
     */
    public NavHostStartupLambda(o1.g_2 composableFunction, int i) {
        this.$composable = composableFunction;
    }

    @Override // pp.Function2
    public final Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        ((Integer) o2).getClass();
        int changedFlags = d3_2.b(7);
        NavHostContent.show(this.$composable, $composer, changedFlags);
        return Unit.INSTANCE;
    }
}
