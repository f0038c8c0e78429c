package app.dialogs;

import ap.Unit;
import g1.Composer;
import g1.d3_2;
import pp.Function0;
import pp.Function2;

/**
 * Replays FreeSpaceAlertKt.showFreeSpaceAlert with both long values and the content. The position
 * argument is ignored.
 */
public final class RatingComposable implements Function2 {

    public final long first;

    public final long second;

    public final Function0 content;

    public RatingComposable(long first, long second, Function0 content, int flags) {

        this.first = first;

        this.second = second;

        this.content = content;

    }

    @Override
    public final Object invoke(Object context, Object position) {

        Composer composer = (Composer)context;

        // d3_2.b receives the constant 1 on every call.
        int localInt = d3_2.b(1);

        FreeSpaceAlertKt.showFreeSpaceAlert(first, second, content, composer, localInt);

        return Unit.INSTANCE;

    }

}
