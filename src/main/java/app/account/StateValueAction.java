/*
 * Click handler that reads the current String in textState when invoked and passes it to the
 * callback, returning Unit.
 */
package app.account;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class StateValueAction implements Function0 {
    public final Function1 callback;
    public final MutableState textState;

    public StateValueAction(Function1 callback, MutableState textState) {
        this.callback = callback;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        // The cast requires textState to hold a String or null; a null value is passed on to the
        // callback as is.
        String value = (String) this.textState.getValue();
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }
}
