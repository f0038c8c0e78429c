/*
 * A recompose lambda that re-invokes AnimatedArrow with the captured modifier. The first
 * constructor int is dropped, and the second is stored as value and passed after the changed
 * flags.
 */
package app.lobby.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntActionHandler implements Function2 {
    public final Modifier state;

    public final int value;

    public IntActionHandler(int ignored, int repeat, Modifier modifier) {
        state = modifier;
        value = repeat;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        // The flags start from the constant 1, not from a captured value, and Compose's changed
        // argument is ignored.
        int id = RecomposeScopeImplKt.updateChangedFlags(1);
        OnboardingScreenKt.AnimatedArrow(state, composer, id, value);

        return Unit.INSTANCE;
    }
}
