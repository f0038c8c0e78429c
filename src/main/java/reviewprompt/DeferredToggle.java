/*
 * The constructor used fixes the mode. The MutableState constructor sets mode 0, which sends the
 * negated Boolean of the state to listener. The Function0 constructor sets mode 1, which runs that
 * function and then sends ShowAccountPage to the Function1.
 */
package reviewprompt;

import androidx.compose.runtime.MutableState;

import com.quadavex.ssom.lobby.LobbyAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredToggle implements Function0 {
    public final Function1 listener;
    public final int mode;
    public final Object source;

    public DeferredToggle(Function1 listener, MutableState source) {
        this.mode = 0;
        this.listener = listener;
        this.source = source;
    }

    /**
     * The arguments are swapped into the fields: the Function1 becomes listener and the Function0
     * becomes source, so invoke can call listener in both modes.
     */
    public DeferredToggle(Function0 listener, Function1 source) {
        this.mode = 1;
        this.listener = source;
        this.source = listener;
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            case 0:
                // Example: a state holding true sends false to listener.
                Boolean value = !(Boolean) ((MutableState) this.source).getValue();
                this.listener.invoke(value);
                return Unit.INSTANCE;
            default:
                ((Function0) this.source).invoke();
                this.listener.invoke(LobbyAction.ShowAccountPage.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
