/*
 * For tags 0 and 1, casts target to Function0, calls it and returns Unit. Any other tag returns
 * null rather than Unit and never touches target, so target can be of any type in that case.
 */
package app.subscription.ui;

import kotlin.jvm.functions.Function0;

public final class ForwardAction implements Function0 {
    public final int tag;

    public final Object target;

    public ForwardAction(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(tag) {
            case 0:
                ((Function0)target).invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                ((Function0)target).invoke();
                return kotlin.Unit.INSTANCE;
            default:
                return null;
        }
    }
}
