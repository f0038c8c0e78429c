/*
 * Adapts a composable lambda for callers that supply only the composer. When D accepts the
 * incoming changed bits it invokes the stored content with a changed value of 0; otherwise it
 * skips the group.
 */
package app.ingameoverlay;

import ap.Unit;

import g1.Composer;

import pp.Function2;

public final class ZeroIndexInvoker implements Function2 {
    public final o1.g_2 content;

    public ZeroIndexInvoker(o1.g_2 composableLambda) {
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = (Integer) obj2;

        if (((Composer) obj).D(intValue & 1, (intValue & 3) != 2)) {
            Integer changed = 0;
            this.content.invoke((Composer) obj, changed);
        } else {
            ((Composer) obj).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
