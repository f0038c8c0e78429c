/*
 * A recompose lambda that calls the five-argument OnboardingContent from OnboardingScreenKt again
 * with a captured modifier and callback. The first constructor int is dropped, and the second is
 * kept as value and passed last.
 */
package app.lobby.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IntPairActionHandler implements Function2 {
    public final Modifier state;

    public final Function0 callback;

    public final int value;

    public IntPairActionHandler(
            int ignored,
            int repeat,
            Function0 callback,
            Modifier state
    ) {
        this.state = state;
        this.callback = callback;
        value = repeat;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer)arg1;
        ((Number)arg2).intValue();
        int id = RecomposeScopeImplKt.updateChangedFlags(1);
        // Unlike FlagActionHandler, which calls the OnboardingScreenKtKt version, this call passes
        // no model, listener or flag.
        OnboardingScreenKt.OnboardingContent(state, callback, composer, id, value);

        return Unit.INSTANCE;
    }
}
