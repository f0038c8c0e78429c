/*
 * Runs one of two UI actions, chosen by tag, and both return Unit. Tag 0 asks onResult to cancel
 * the held Subscription. Any other tag first sends SelectTheme(null) if onResult is present, then
 * sets a MutableState to false.
 */
package app.subscription.ui;

import account.AccountAction;
import com.quadavex.ssom.networking.apigateway.subscription.Subscription;
import androidx.compose.runtime.MutableState;
import lobby.settings.ui.SettingsScreenEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalAction implements Function0 {
    public final int tag;

    public final Function1 onResult;

    /**
     * Holds a Subscription when tag is 0 and a MutableState otherwise. A mismatch fails with
     * ClassCastException inside invoke.
     */
    public final Object state;

    public ConditionalAction(Function1 onResult, Object state, int tag) {
        this.tag = tag;
        this.onResult = onResult;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch(tag) {
            case 0:
                Subscription subscription = (Subscription)state;
                // The first constructor argument is false, and the id is read through
                // getSubscriptionId() when invoke runs.
                AccountAction.CancelSubscription cancelSubscription = new AccountAction.CancelSubscription(false, subscription.getSubscriptionId());
                this.onResult.invoke(cancelSubscription);
                return kotlin.Unit.INSTANCE;
            default:
                MutableState mutableState = (MutableState)state;
                // Only this branch accepts a null onResult, since tag 0 calls it directly. The
                // state is set to false either way.
                if (this.onResult != null) {
                    this.onResult.invoke(new SettingsScreenEvent.SelectTheme(null));
                }
                mutableState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
