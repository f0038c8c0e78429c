/*
 * Callback that first runs the manage-subscription function. Then, if the dialog state carries a
 * subscription management URL, it sends a LobbyAction.RequestWebPage with that URL to the event
 * function.
 */
package lobby;

import kotlin.Unit;

import app.dialog.DialogState;

import com.quadavex.ssom.lobby.LobbyAction;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class LobbyOpenDetailAction implements Function0 {
    public final Function0 $onManageSubscription;
    public final DialogState $dialogState;
    public final Function1 $onEvent;

    public LobbyOpenDetailAction(Function0 function0, DialogState dialogState, Function1 function1) {
        this.$onManageSubscription = function0;
        this.$dialogState = dialogState;
        this.$onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onManageSubscription.invoke();
        // The dialog state must be an ExistingSubscriptionDialog; any other state throws
        // ClassCastException here, after the first callback has already run.
        String subscriptionManagementUrl = ((DialogState.ExistingSubscriptionDialog) this.$dialogState).getSubscriptionManagementUrl();
        // A null URL sends no event, so only the first callback takes effect.
        if (subscriptionManagementUrl != null) {
            LobbyAction.RequestWebPage requestWebPage = new LobbyAction.RequestWebPage(subscriptionManagementUrl);
            this.$onEvent.invoke(requestWebPage);
        }
        return Unit.INSTANCE;
    }
}
