/*
 * Calls LimitedAccountAlert.showLimitedAccountAlert again with the stored content callback and the
 * Composer passed in. The position argument is ignored.
 */
package app.dialogs;

import ap.Unit;
import g1.Composer;
import g1.d3_2;
import pp.Function0;
import pp.Function2;

public final class DeviceSyncComposable implements Function2 {

    public final Function0 content;

    public final int flags;

    public DeviceSyncComposable(int flags, Function0 content) {

        this.content = content;

        this.flags = flags;

    }

    @Override
    public final Object invoke(Object context, Object position) {

        Composer composer = (Composer)context;

        // Bit 1 is ORed in before d3_2.b, so stored flags 4 are passed on as 5.
        int localInt = d3_2.b(this.flags | 1);

        LimitedAccountAlert.showLimitedAccountAlert(content, composer, localInt);

        return Unit.INSTANCE;

    }

}
