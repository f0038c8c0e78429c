package app.subscription.ui;

import ap.Unit;
import g1.MutableState;
import pp.Function0;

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
                // Flips the stored Boolean. A null value fails when it is unboxed here.
                mutableState.setValue(!(Boolean)mutableState.getValue());
                return Unit.INSTANCE;
            default:
                ((pp.q_2)state).g(Boolean.FALSE, Boolean.TRUE, 1);
                return Unit.INSTANCE;
        }
    }
}
