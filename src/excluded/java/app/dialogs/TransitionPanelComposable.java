/*
 * Replays QueueAlert.showQueueAlert with the three stored callbacks, the stored Modifier and the
 * stored flags, together with the current Composer. The second invoke argument is ignored.
 */
package app.dialogs;

import ap.Unit;
import g1.Composer;
import g1.d3_2;
import pp.Function0;
import pp.Function2;
import u1.Modifier;

public final class TransitionPanelComposable implements Function2 {

    public final Function0 primary;

    public final Function0 secondary;

    public final Function0 tertiary;

    public final Modifier state;

    public final int flags;

    public final int extraFlags;

    public TransitionPanelComposable(Function0 primary, Function0 secondary, Function0 tertiary, Modifier state, int flags, int extraFlags) {

        this.primary = primary;

        this.secondary = secondary;

        this.tertiary = tertiary;

        this.state = state;

        this.flags = flags;

        this.extraFlags = extraFlags;

    }

    @Override
    public final Object invoke(Object context, Object position) {

        Composer composer = (Composer)context;

        // The two flag fields play different roles. extraFlags, with bit 1 ORed in, goes through
        // d3_2.b, while flags is passed to showQueueAlert unchanged. For example, extraFlags 4
        // becomes 5.
        int localInt = d3_2.b(extraFlags | 1);

        QueueAlert.showQueueAlert(primary, secondary, tertiary, state, this.flags, composer, localInt);

        return Unit.INSTANCE;

    }

}
