package app.ui.bindings;

import functions.Function1;
import functions.Function2;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerKt;

/**
 * Calls PreviewPlayer again with the captured flag and callback. Only the first invoke argument,
 * the composer, is used.
 */
public final class BooleanContentLambda implements Function2 {
    public final boolean flag;
    public final Function1 callback;

    public BooleanContentLambda(boolean flag, Function1 callback, int i) {
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ComposerKt.updateChangedFlags(7);
        VideoPlayerKt.PreviewPlayer(this.flag, this.callback, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
