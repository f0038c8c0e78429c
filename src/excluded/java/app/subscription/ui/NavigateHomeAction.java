package app.subscription.ui;

import ap.Unit;
import account.AccountAction;
import pp.Function0;
import pp.Function1;

/**
 * Each call sends RetryLoadPurchases to onNavigate and returns Unit. Nothing else is held.
 */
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
