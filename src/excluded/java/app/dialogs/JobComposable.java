/*
 * Replays j9.b_2.a with the stored content callback and the current Composer. The position
 * argument is not read.
 */
package app.dialogs;

import ap.Unit;
import g1.Composer;
import g1.d3_2;
import pp.Function0;
import pp.Function2;

public final class JobComposable implements Function2 {

    public final Function0 content;

    public final int flags;

    public JobComposable(int flags, Function0 content) {

        this.content = content;

        this.flags = flags;

    }

    @Override
    public final Object invoke(Object context, Object position) {

        Composer composer = (Composer)context;

        // Bit 1 is always set before d3_2.b, so stored flags 6 become 7.
        int localInt = d3_2.b(this.flags | 1);

        j9.b_2.a(content, composer, localInt);

        return Unit.INSTANCE;

    }

}
