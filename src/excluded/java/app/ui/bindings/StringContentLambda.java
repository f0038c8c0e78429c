/*
 * Composable content that draws VideoPlayer with the stored source string, modifier, option and
 * callback, passing the constant 49 through updateChangedFlags.
 */
package app.ui.bindings;

import functions.Function1;
import functions.Function2;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerKt;
import json.Modifier;

public final class StringContentLambda implements Function2 {
    public final String source;
    public final Modifier modifier;
    public final int option;
    public final Function1 callback;

    /**
     * The final int argument is not stored, so every instance uses the same flags regardless of
     * it.
     */
    public StringContentLambda(String source, Modifier modifier, int option, Function1 callback, int i1) {
        this.source = source;
        this.modifier = modifier;
        this.option = option;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ComposerKt.updateChangedFlags(49);
        VideoPlayerKt.VideoPlayer(this.source, this.modifier, this.option, this.callback, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
