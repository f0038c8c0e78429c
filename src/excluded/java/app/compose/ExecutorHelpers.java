/*
 * Groups small helpers: a read-only copy of a HashMap, a two-step composer call, and callbacks
 * that shut down an ExecutorService or check an s6 value against null.
 */
package app.compose;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import t2.e_2$a_2$b;

public final class ExecutorHelpers implements s6.k_2, s6.r_2.a_2 {
    public static Map unmodifiableCopy(HashMap origin) {
        // Copying first means later changes to origin do not show through the returned view; a
        // null origin throws NullPointerException.
        Map unmodifiableMap = Collections.unmodifiableMap(new HashMap(origin));
        return unmodifiableMap;
    }

    public static void applyCompositionStep(int key, g1.t_2 composer, int applicationId, e_2$a_2$b step) {
        // F is called with key before a receives the id and step, and the two calls keep that
        // order.
        composer.F(key);
        composer.a(applicationId, step);
    }

    @Override
    public void accept(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    @Override
    public void invoke(Object obj) {
        ((z6.b_2) obj).getClass();
    }
}
