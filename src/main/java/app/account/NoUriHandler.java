/*
 * Callback chosen by kind: kind 0 does nothing and returns Unit, while every other kind throws
 * IllegalStateException with the message "No UriHandler provided" as soon as it is invoked.
 */
package app.account;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoUriHandler implements Function0 {
    public final int kind;

    public NoUriHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No UriHandler provided");
        }
    }
}
