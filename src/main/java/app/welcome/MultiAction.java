/*
 * Bundles three zero-argument actions selected by kind, each reading first and second as the types
 * its branch needs. Kind 0 sends ExitApp to the callback when RegisterViewModel.goBack returns
 * false. Kind 1 forwards a ServerInfo with Boolean.FALSE to a Function2. Other kinds track
 * Popup.Notice.Close and run a Function0.
 */
package app.welcome;

import analytics2.Analytics;

import analytics2.Destination;

import com.quadavex.ssom.common.data.ServerInfo;

import com.quadavex.ssom.lobby.LobbyAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class MultiAction implements Function0 {

    public final int kind;

    public final Object first;

    public final Object second;

    public MultiAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                RegisterViewModel viewModel = (RegisterViewModel) first;
                Function1 callback = (Function1) second;
                // goBack runs on every invocation, and ExitApp is sent only when it returns false;
                // a true result ends the action without notifying the callback.
                if (!viewModel.goBack()) {
                    callback.invoke(LobbyAction.ExitApp.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ((Function2) first).invoke((ServerInfo) second, Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                Analytics analytics = (Analytics) first;
                Function0 callback = (Function0) second;
                analytics.track(Destination.Popup.Notice.Close.INSTANCE);
                callback.invoke();
                return Unit.INSTANCE;
            }
        }
    }

}
