package app.account;

import functions.Function0;
import geometry.PackedValue;
import runtime.State;
import states.FloatState;

public final class StateValueSupplier implements Function0 {
    public final int kind;
    public final State state;

    public StateValueSupplier(State state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 requires a FloatState and returns a boxed float.
                return ((Number) ((FloatState) this.state).getValue()).floatValue();
            default:
                // Every other kind returns a new PackedValue that holds the same long.
                long value = ((PackedValue) this.state.getValue()).value;
                return new PackedValue(value);
        }
    }
}
