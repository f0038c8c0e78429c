/*
 * Two tracked actions are selected by kind. Kind 0 tracks the LogIn welcome destination and sends
 * ShowLogin through a Function1. Any other kind tracks Popup.Prompt.Secondary and runs a
 * Function0. The callback field is typed only as Function, so its arity must match the kind or the
 * cast in invoke throws.
 */
package app.welcome;

import analytics2.Analytics;

import analytics2.Destination;

import kotlin.Function;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class StoreAction implements Function0 {

    public final int kind;

    public final Analytics store;

    public final Function callback;

    /**
     * kind comes last in the constructor, as in NewsAction.
     */
    public StoreAction(Analytics store, Function callback, int kind) {
        this.kind = kind;
        this.store = store;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function1 callback = (Function1) this.callback;
                Destination.Login.Welcome.LogIn dismissed = Destination.Login.Welcome.LogIn.INSTANCE;
                store.track(dismissed);
                callback.invoke(WelcomeEvent.ShowLogin.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                Function0 callback = (Function0) this.callback;
                Destination.Popup.Prompt.Secondary dismissed = Destination.Popup.Prompt.Secondary.INSTANCE;
                // Mirrors StateAction's default branch, which tracks Popup.Prompt.Primary and then
                // runs its callback the same way.
                store.track(dismissed);
                callback.invoke();
                return Unit.INSTANCE;
            }
        }
    }

}
