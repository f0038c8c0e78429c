/*
 * A zero-argument click handler switched on mode. Mode 0 logs that the account-info popup opened
 * and runs a stored Function0. Any other mode logs an icon-toggle event and flips a Boolean
 * MutableState.
 */
package app.dialogs;

import kotlin.Unit;
import analytics2.Analytics;
import analytics2.Destination;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class AccountIconToggleAction implements Function0 {
    public final int mode;
    public final Analytics state;
    public final Object content;

    public AccountIconToggleAction(Analytics analytics, Object onNetworkState, int mode) {
        this.mode = mode;
        this.state = analytics;
        this.content = onNetworkState;
    }

    @Override
    public final Object invoke() {
        // content is cast here rather than in the constructor, so its type must match the mode.
        switch (mode) {
            case 0:
                Function0 function0 = (Function0) content;
                state.track(Destination.Popup.AccountInfo.Opened.INSTANCE);
                function0.invoke();
                return Unit.INSTANCE;
            default:
                MutableState mutableState = (MutableState) content;
                state.track(new Destination.Purchase2.Account.IconToggle("limitedAccountIcon", false));
                // Reads, negates and writes back the state, so true becomes false. A null value
                // fails when it is unboxed.
                mutableState.setValue(!(Boolean) mutableState.getValue());
                return Unit.INSTANCE;
        }
    }
}
