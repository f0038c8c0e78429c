/*
 * Composable content that draws WelcomeAbTestScreen with two actions, a modifier, a handler and a
 * final action, all captured at construction.
 */
package app.account;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class FiveSlotContentLambda implements Function2 {
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Modifier modifier;
    public final Function1 handler;
    public final Function0 finalAction;

    /**
     * The trailing int is not stored; the flags instead come from the constant 27649 passed to
     * updateChangedFlags on each call.
     */
    public FiveSlotContentLambda(Function0 primaryAction, Function0 secondaryAction, Modifier modifier, Function1 handler, Function0 finalAction, int i) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.modifier = modifier;
        this.handler = handler;
        this.finalAction = finalAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(27649);
        // The arguments follow the constructor order, then the composer and the flags, so
        // reordering the constructor parameters would require the same change here.
        WelcomeScreenKtKt.WelcomeAbTestScreen(this.primaryAction, this.secondaryAction, this.modifier, this.handler, this.finalAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
