/*
 * Callback that runs the captured account-creation function once per invoke and returns Unit in
 * place of whatever that function returns.
 */
package lobby;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LobbyDelegatingAction2 implements Function0 {
    public final Function0 $onRequestAccountCreation;

    public LobbyDelegatingAction2(Function0 function0) {
        this.$onRequestAccountCreation = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onRequestAccountCreation.invoke();
        return Unit.INSTANCE;
    }
}
