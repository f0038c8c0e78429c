package app.flow;

import g1.p_2;

import kotlin.Unit;

import pp.q_2;

/**
 * Composer-group callback whose first argument is ignored and whose second must be a p_2 composer.
 */
public final class RetryHandler implements q_2 {

    @Override
    public final Object g(Object unused, Object o1, Object o2) {
        p_2 composer = (p_2) o1;
        int changed = (Integer) o2;

        // Skips to the end of the group when the composer reports nothing to run.
        final boolean skip = (changed & 0x11) == 16;
        // When D returns true nothing else runs; otherwise w is called first.
        if (composer.D(changed & 1, !skip)) {
            return Unit.INSTANCE;
        }
        composer.w();
        return Unit.INSTANCE;
    }

}
