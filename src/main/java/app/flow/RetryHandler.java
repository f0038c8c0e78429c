package app.flow;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

/**
 * Composer-group callback whose first argument is ignored and whose second must be a p_2 composer.
 */
public final class RetryHandler implements Function3 {

    @Override
    public final Object invoke(Object unused, Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int changed = (Integer) o2;

        // Skips to the end of the group when the composer reports nothing to run.
        final boolean skip = (changed & 0x11) == 16;
        // When D returns true nothing else runs; otherwise w is called first.
        if (composer.shouldExecute(!skip, changed & 1)) {
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

}
