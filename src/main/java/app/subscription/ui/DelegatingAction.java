/*
 * Calls the stored Function0 and returns Unit. Both switch branches do exactly this, so the
 * outcome does not depend on tag.
 */
package app.subscription.ui;

import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final int tag;

    public final Function0 target;

    public DelegatingAction(int tag, Function0 target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(tag) {
            case 0:
                target.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                target.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
