/*
 * When the composer's D check on the incoming flags returns true, the captured composable is
 * invoked with flags 0; otherwise w is called on the composer and nothing else runs.
 */
package app.navhost;

import ap.Unit;

import g1.Composer;

import pp.Function2;

public final class NavHostRestartLambda implements Function2 {
    public final o1.g_2 composable;

    public NavHostRestartLambda(o1.g_2 composableFunction) {
        this.composable = composableFunction;
    }

    @Override // pp.Function2
    public final Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o2;
        // `$changed & 3` keeps the two low bits, so $changed 10 (binary 1010) yields 2 and a false
        // second argument, while 11 yields 3 and true.
        if ($composer.D($changed & 1, ($changed & 3) != 2)) {
            Integer integer = 0;
            this.composable.invoke($composer, integer);
        } else {
            $composer.w();
        }
        return Unit.INSTANCE;
    }
}
