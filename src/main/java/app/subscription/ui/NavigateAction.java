/*
 * Sends the shared AccountAction.LoadMorePurchases instance to the stored Function1 each time it
 * is invoked, then returns Unit.
 */
package app.subscription.ui;

import kotlin.Unit;
import account.AccountAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigateAction implements Function0 {
    public final Function1 onNavigate;

    public NavigateAction(Function1 onNavigate) {
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        this.onNavigate.invoke(AccountAction.LoadMorePurchases.INSTANCE);
        return Unit.INSTANCE;
    }
}
