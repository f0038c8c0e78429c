/*
 * Mode 0 runs a Function0 and then sets a MutableState to true. Any other mode opens the URL of
 * the missing-parent-email dialog through a UriHandler. The first and second fields hold different
 * types in each mode, so callers must pair them with the matching mode.
 */
package reviewprompt;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.UriHandler;

import app.dialog.DialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredSetAction implements Function0 {
    public final int mode;
    public final Object first;
    public final Object second;

    public DeferredSetAction(
            int mode,
            Object first,
            Object second
    ) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                Function0 action = (Function0) this.first;
                MutableState state = (MutableState) this.second;

                action.invoke();
                // The state is set only after action returns; if action throws, the state keeps
                // its old value.
                state.setValue(true);

                return Unit.INSTANCE;
            }
            default: {
                UriHandler handler = (UriHandler) this.first;
                DialogState info = (DialogState) this.second;

                // The second field must be the MissingParentEmail variant for this cast to
                // succeed.
                handler.openUri(((DialogState.MissingParentEmail) info).getUrlToOpen());

                return Unit.INSTANCE;
            }
        }
    }
}
