/*
 * A recompose lambda that re-runs OnboardingContent with the model, modifier, listener and flag
 * captured from the first call. Compose passes a composer and a changed int; the int is unboxed
 * but not used.
 */
package app.lobby.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlagActionHandler implements Function2 {
    public final ScreenState model;
    public final Modifier state;
    public final Function1 listener;
    public final boolean flag;
    public final int value;

    public FlagActionHandler(
            ScreenState model, 
            Modifier modifier, 
            Function1 listener, 
            boolean repeat, 
            int value
    ) {
        this.model = model;
        state = modifier;
        this.listener = listener;
        flag = repeat;
        this.value = value;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer)arg1;
        ((Number)arg2).intValue();

        // Sets the lowest bit of the saved changed flags before updateChangedFlags adjusts them
        // for the restarted call.
        int id = RecomposeScopeImplKt.updateChangedFlags(value | 1);
        // The trailing 0 goes in the last parameter slot, after the changed flags.
        OnboardingScreenKtKt.OnboardingContent(
            this.model, 
            this.state, 
            this.listener, 
            this.flag, 
            composer, 
            id,
            0
        );

        return Unit.INSTANCE;
    }
}
