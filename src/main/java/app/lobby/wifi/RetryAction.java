/*
 * Each invoke calls onDismiss on the stored LobbyActions and returns Unit. A null owner throws
 * NullPointerException.
 */
package app.lobby.wifi;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RetryAction implements Function0 {
    public final LobbyActions owner;

    public RetryAction(LobbyActions owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        owner.onDismiss();
        return Unit.INSTANCE;
    }
}
