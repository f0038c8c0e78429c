/*
 * A recompose lambda that re-runs OnboardingScreen with the captured modifier, listener and view
 * model. The trailing constructor int is ignored and never stored.
 */
package app.lobby.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateActionHandler implements Function2 {
    public final Modifier state;

    public final Function1 listener;

    public final OnboardingViewModel model;

    public StateActionHandler(
            Modifier state, 
            Function1 listener, 
            OnboardingViewModel model, 
            int ignored
    ) {
        this.state = state;
        this.listener = listener;
        this.model = model;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer)arg1;
        ((Number)arg2).intValue();
        // The changed value Compose passes in is unboxed and discarded, so the flags are always
        // built from the constant 1.
        int id = RecomposeScopeImplKt.updateChangedFlags(1);
        // Here the changed flags follow the composer (the defaults mask 0 ends the call), unlike the
        // other handlers in this package.
        OnboardingScreenKtKt.OnboardingScreen(this.state, this.listener, this.model, composer, id, 0);

        return Unit.INSTANCE;
    }
}
