/*
 * A recompose lambda that calls ErrorPlaceholder again with the captured modifier and callback.
 * The int constructor argument is not kept.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionWithArgument implements Function2 {
    public final Modifier state;

    public final Function0 callback;

    public ActionWithArgument(int value, Function0 callback, Modifier state) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer)arg1;
        ((Number)arg2).intValue();
        // Neither the ignored constructor int nor Compose's changed argument reaches
        // ErrorPlaceholder: the flags come from the constant 1, followed by 0.
        ErrorPlaceholderKt.ErrorPlaceholder(this.state, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
