/*
 * Only returns Unit. Both branches of the tag switch return the same value, so every tag,
 * including unexpected ones, behaves the same.
 */
package app.subscription.ui;

import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public final int tag;

    public NoOpAction(int tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        switch(tag) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
