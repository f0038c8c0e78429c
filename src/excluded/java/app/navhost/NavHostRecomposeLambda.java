/*
 * Composable wrapper that tests the incoming flags with the composer's D check. When D returns
 * true it invokes the captured composable with flags 0; otherwise it calls w on the composer and
 * invokes nothing.
 */
package app.navhost;

import ap.Unit;

import g1.Composer;

import pp.Function2;

public final class NavHostRecomposeLambda implements Function2 {
    public final o1.g_2 composable;

    public NavHostRecomposeLambda(o1.g_2 composableFunction) {
        this.composable = composableFunction;
    }

    @Override // pp.Function2
    public final Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o2;
        // The second argument is false only when the low two bits of $changed equal 2. For
        // example, 2 or 6 gives false, while 0, 1 or 3 gives true.
        if ($composer.D($changed & 1, ($changed & 3) != 2)) {
            Integer integer = 0;
            this.composable.invoke($composer, integer);
        } else {
            $composer.w();
        }
        return Unit.INSTANCE;
    }
}
