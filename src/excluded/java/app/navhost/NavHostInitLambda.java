/*
 * Composable body that ignores its incoming int apart from a null check. It calls
 * NavControllerProvider.provide with the captured navigation controller, the captured content and
 * a flags value that d3_2.b computes from the constant 49.
 */
package app.navhost;

import ap.Unit;

import b9.t0_2;

import g1.Composer;

import g1.d3_2;

import pp.Function2;

public final class NavHostInitLambda implements Function2 {
    public final t0_2 $navController;
    public final o1.g_2 $content;

    /**
     * The trailing int is accepted but not kept.
     */
    public NavHostInitLambda(t0_2 navController, o1.g_2 composableFunction, int i) {
        this.$navController = navController;
        this.$content = composableFunction;
    }

    @Override // pp.Function2
    public final Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        ((Integer) o2).getClass();
        int changedFlags = d3_2.b(49);
        NavControllerProvider.provide($navController, this.$content, $composer, changedFlags);
        return Unit.INSTANCE;
    }
}
