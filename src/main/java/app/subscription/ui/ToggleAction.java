/*
 * Tag 0 flips a Boolean held in a MutableState. Any other tag calls a three-argument function with
 * false, true and 1. Both paths return Unit.
 */
package app.subscription.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final int tag;

    public final Object state;

    public ToggleAction(int tag, Object state) {
        this.tag = tag;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch(tag) {
            case 0:
                MutableState mutableState = (MutableState)state;
                // The value read is unboxed before negation, so a null value throws
                // NullPointerException. Otherwise true becomes false and false becomes true.
                mutableState.setValue(!(Boolean)mutableState.getValue());
                return Unit.INSTANCE;
            default:
                ((kotlin.jvm.functions.Function3)state).invoke(Boolean.FALSE, Boolean.TRUE, 1);
                return Unit.INSTANCE;
        }
    }
}
