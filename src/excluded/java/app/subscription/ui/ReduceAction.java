/*
 * Runs one of three actions on an untyped state object, chosen by tag. Tag 0 sends
 * RetryLoadSubscriptionHistory to a Function1 and tag 1 sends true to it, both returning Unit. Any
 * other tag scans the list of an e3.q_2 for the highest float and returns it boxed.
 */
package app.subscription.ui;

import ap.Unit;
import account.AccountAction;
import pp.Function1;
import pp.Function0;

import java.util.ArrayList;

public final class ReduceAction implements Function0 {
    public final int tag;

    /**
     * Its runtime type has to match tag: a Function1 for tags 0 and 1, an e3.q_2 for any other
     * tag. A mismatch throws ClassCastException when invoke runs.
     */
    public final Object state;

    public ReduceAction(int tag, Object state) {
        this.tag = tag;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch(tag) {
            case 0:
                ((Function1)state).invoke(AccountAction.RetryLoadSubscriptionHistory.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((Function1)state).invoke(true);
                return Unit.INSTANCE;
            default:
                // Largest value over all entries, or 0 when there are none.
                ArrayList list = ((e3.q_2)state).e;
                Object best;
                if (list.isEmpty()) {
                    best = null;
                } else {
                    best = list.get(0);
                    float maxValue = ((e3.u_2)best).a.b();
                    int lastIndex = bp.q_2.g(list);
                    int i = 1;
                    if (1 <= lastIndex) {
                        while (true) {
                            Object candidate = list.get(i);
                            float value = ((e3.u_2)candidate).a.b();
                            // Float.compare is below 0 only when the candidate is strictly larger,
                            // so ties keep the earlier entry. For values 2, 5, 5 the entry at
                            // index 1 wins and 5.0 is returned. Float.compare ranks NaN above
                            // every number, so a NaN entry would become the best.
                            if (Float.compare(maxValue, value) < 0) {
                                best = candidate;
                                maxValue = value;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                e3.u_2 bestEntry = (e3.u_2)best;
                return bestEntry != null ? bestEntry.a.b() : 0.0F;
        }
    }
}
