/*
 * Tracks the HelpArticles welcome destination, then passes WelcomeEvent.ShowHelpArticles to onDone
 * and returns Unit. Tracking comes before the callback, so the destination is recorded even when
 * onDone throws.
 */
package app.welcome;

import analytics2.Analytics;

import analytics2.Destination;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class RefreshAction implements Function0 {

    public final Analytics store;

    public final Function1 onDone;

    public RefreshAction(Analytics store, Function1 onDone) {
        this.store = store;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        Destination.Login.Welcome.HelpArticles cancelled = Destination.Login.Welcome.HelpArticles.INSTANCE;
        store.track(cancelled);
        WelcomeEvent.ShowHelpArticles event = WelcomeEvent.ShowHelpArticles.INSTANCE;
        onDone.invoke(event);
        return Unit.INSTANCE;
    }

}
