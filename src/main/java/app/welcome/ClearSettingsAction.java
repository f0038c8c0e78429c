/*
 * Tracks the ContinueWithGoogle welcome destination on the Analytics instance, then passes
 * WelcomeEvent.ContinueWithGoogle to onDone and returns Unit. Tracking comes first, so it is
 * recorded even if onDone throws.
 */
package app.welcome;

import analytics2.Analytics;

import analytics2.Destination;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class ClearSettingsAction implements Function0 {

    public final Analytics store;

    public final Function1 onDone;

    public ClearSettingsAction(Analytics store, Function1 onDone) {
        this.store = store;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        Destination.Login.Welcome.ContinueWithGoogle success = Destination.Login.Welcome.ContinueWithGoogle.INSTANCE;
        store.track(success);
        WelcomeEvent.ContinueWithGoogle event = WelcomeEvent.ContinueWithGoogle.INSTANCE;
        onDone.invoke(event);
        return Unit.INSTANCE;
    }

}
