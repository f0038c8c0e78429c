package app.dialogs;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays FreeSpaceAlertKt.FreeSpaceAlert with both long values and the content. The position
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

        // updateChangedFlags receives the constant 1 on every call.
        int localInt = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);

        FreeSpaceAlertKt.FreeSpaceAlert(first, second, content, composer, localInt);

        return Unit.INSTANCE;

    }

}
