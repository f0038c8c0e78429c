/*
 * Dispatches on tag over an untyped target. Tag 0 sends ClickHelpSection to a Function1, tag 1
 * reads the current RouteState from a ViewModelHolder's store, tag 2 calls a Function0, and any
 * other tag sets AnimationState.running to false.
 */
package app.subscription.ui;

import account.AccountAction;
import app.anim.AnimationState;
import app.service.ViewModelHolder;
import app.state.RouteState;
import pp.Function0;
import pp.Function1;

public final class TaggedAction implements Function0 {
    public final int tag;

    public final Object target;

    public TaggedAction(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(tag) {
            case 0:
                ((Function1)target).invoke(AccountAction.ClickHelpSection.INSTANCE);
                return ap.Unit.INSTANCE;
            case 1:
                // This is the one branch that returns data instead of Unit. The value is read from
                // stateFlow when invoke runs, not captured at construction.
                return (RouteState)(((ViewModelHolder)target).store.stateFlow.getValue());
            case 2:
                ((Function0)target).invoke();
                return ap.Unit.INSTANCE;
            default:
                ((AnimationState)target).running = false;
                return ap.Unit.INSTANCE;
        }
    }
}
