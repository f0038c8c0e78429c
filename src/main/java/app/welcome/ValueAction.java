/*
 * Sends a result built from the stored value to the stored callback. Kind 0 reads the login-failed
 * dialog's exception from a WelcomeScreenState and sends DismissLoginError to a Function1. Any
 * other kind passes a ConfirmServerChangeState's new server with Boolean.TRUE to a Function2.
 */
package app.welcome;

import kotlin.Function;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import lobby.changeserver.ServerChangeState;

public final class ValueAction implements Function0 {

    public final int kind;

    public final Function callback;

    public final Object value;

    public ValueAction(int kind, Function callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function1 callback = (Function1) this.callback;
                WelcomeScreenState state = (WelcomeScreenState) value;
                // getLoginFailedDialog is dereferenced directly, so this branch needs a state with
                // its dialog set; a null there throws NullPointerException.
                callback.invoke(new WelcomeEvent.DismissLoginError(state.getLoginFailedDialog().getException()));
                return Unit.INSTANCE;
            }
            default: {
                ((Function2) callback).invoke(
                        ((ServerChangeState.ConfirmServerChangeState) (ServerChangeState) value).getNewServer(),
                        Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }

}
