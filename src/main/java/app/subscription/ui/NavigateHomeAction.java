/*
 * Sends the shared AccountAction.RetryLoadPurchases instance to the stored Function1 each time it
 * is invoked, then returns Unit.
 */
package app.subscription.ui;

import kotlin.Unit;
import account.AccountAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigateHomeAction implements Function0 {
    public final Function1 onNavigate;

    public NavigateHomeAction(Function1 onNavigate) {
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        this.onNavigate.invoke(AccountAction.RetryLoadPurchases.INSTANCE);
        return Unit.INSTANCE;
    }
}
