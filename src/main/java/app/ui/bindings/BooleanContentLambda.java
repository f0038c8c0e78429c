/*
 * Composable content that draws PreviewPlayer with the stored flag and callback, passing flags
 * updateChangedFlags(7) and a trailing 0.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BooleanContentLambda implements Function2 {
    public final boolean flag;
    public final Function1 callback;

    /**
     * The int argument is not stored, so neither the flags nor the trailing value sent to
     * PreviewPlayer depend on it.
     */
    public BooleanContentLambda(boolean flag, Function1 callback, int i) {
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        VideoPlayerKt.PreviewPlayer(this.flag, this.callback, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
