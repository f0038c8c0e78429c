/*
 * Each invoke returns whatever l4_2.k yields for Boolean.FALSE.
 */
package app.lobby.wifi;

import g1.l4_2;

import pp.Function0;

public final class FalseProvider implements Function0 {
    @Override
    public final Object invoke() {
        return l4_2.k(Boolean.FALSE);
    }
}
