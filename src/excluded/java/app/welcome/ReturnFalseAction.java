/*
 * Each invoke returns whatever l4_2.k yields for Boolean.FALSE; the class holds no state of its
 * own.
 */
package app.welcome;

import g1.l4_2;

import kotlin.jvm.functions.Function0;

public final class ReturnFalseAction implements Function0 {

    @Override
    public final Object invoke() {
        Object state = l4_2.k(Boolean.FALSE);
        return state;
    }

}
