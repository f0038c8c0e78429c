/*
 * Factory that returns a new l2_2 built from 0L on every call.
 */
package lobby;

import g1.l2_2;

import pp.Function0;

public final class LobbyEmptyStateProvider implements Function0 {
    @Override // pp.Function0
    public final Object invoke() {
        return new l2_2(0L);
    }
}
