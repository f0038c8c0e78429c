/*
 * Factory returning l4_2.k applied to Boolean.FALSE, evaluated afresh on each invoke.
 */
package lobby;

import g1.l4_2;

import pp.Function0;

public final class LobbyFalseProvider implements Function0 {
    @Override // pp.Function0
    public final Object invoke() {
        return l4_2.k(Boolean.FALSE);
    }
}
