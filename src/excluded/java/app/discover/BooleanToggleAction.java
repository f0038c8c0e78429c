/*
 * Flips the Boolean held by the captured x1_2 each time it runs, and runs the timer callback only
 * when the flip leaves that value true; it returns Unit.
 */
package app.discover;

import g1.x1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanToggleAction implements Function0 {
    public final Function0 $timer;
    public final x1_2 $quiet$delegate;

    public BooleanToggleAction(Function0 function0, x1_2 mutableState) {
        this.$timer = function0;
        this.$quiet$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        x1_2 mutableState = this.$quiet$delegate;
        // The value is read back after the write, so the timer runs only on a false-to-true flip:
        // false becomes true and starts it, while true becomes false and does not.
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            this.$timer.invoke();
        }
        return Unit.INSTANCE;
    }
}
