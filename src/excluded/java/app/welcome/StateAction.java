/*
 * One Function0 holds three behaviours selected by kind, and each branch casts first and second to
 * the types it needs. Kinds 0 and 2 record an analytics destination before calling the supplied
 * callback, so the event is tracked even if the callback then throws. Kind 1 reads the current
 * ServerChangeState of a ChangeServerViewModel. From that state it picks which destination to
 * track and whether to call d() on the y_2 or reload the servers.
 */
package app.welcome;

import analytics2.Analytics;

import analytics2.Destination;

import b9.y_2;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import lobby.changeserver.ChangeServerViewModel;

import lobby.changeserver.ServerChangeState;

public final class StateAction implements Function0 {

    /**
     * 0 and 1 select their own branches; every other value, not just 2, runs the default branch.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public StateAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Analytics analytics = (Analytics) first;
                Function1 callback = (Function1) second;
                analytics.track(Destination.Login.AccountCreated.Continue.INSTANCE);
                callback.invoke(WelcomeEvent.AccountCreatedTapContinue.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                ChangeServerViewModel viewModel = (ChangeServerViewModel) first;
                y_2 dialog = (y_2) second;
                // The state is read once, so every check below tests the same snapshot even if
                // serversState changes meanwhile.
                ServerChangeState state = (ServerChangeState) viewModel.serversState.getValue();
                if (state instanceof ServerChangeState.DefaultState) {
                    // DefaultState is the only state that tracks nothing before calling d().
                    dialog.d();
                } else if (state instanceof ServerChangeState.ErrorState) {
                    viewModel.trackAnalytic(Destination.Action.ErrorAction.Close.INSTANCE);
                    dialog.d();
                } else if (state instanceof ServerChangeState.SelectServerState) {
                    viewModel.trackAnalytic(Destination.Action.ServerSelect.Close.INSTANCE);
                    dialog.d();
                } else if (state instanceof ServerChangeState.ConfirmServerChangeState) {
                    // This state reloads the servers instead of calling d(), so it is the only one
                    // that leaves the y_2 untouched.
                    viewModel.trackAnalytic(Destination.Action.Back.BackAction.INSTANCE);
                    viewModel.loadServers();
                } else {
                    // The five subclasses are tested in order. A value matching none of them,
                    // including null, reaches the throw.
                    if (!(state instanceof ServerChangeState.ServerChangedState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    viewModel.trackAnalytic(Destination.Action.EditAction.Close.INSTANCE);
                    dialog.d();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Default branch: tracks Popup.Prompt.Primary, then invokes the callback with no
                // argument.
                Analytics analytics = (Analytics) first;
                Function0 callback = (Function0) second;
                analytics.track(Destination.Popup.Prompt.Primary.INSTANCE);
                callback.invoke();
                return Unit.INSTANCE;
            }
        }
    }

}
