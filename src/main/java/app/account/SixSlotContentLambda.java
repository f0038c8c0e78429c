/*
 * Composable content that draws WebViewScreen with two actions, a modifier, three handlers and a
 * final action, all captured at construction along with the caller's changed flags.
 */
package app.account;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class SixSlotContentLambda implements Function2 {
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Modifier modifier;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final Function1 thirdHandler;
    public final Function0 finalAction;
    public final int changedFlags;

    public SixSlotContentLambda(Function0 primaryAction, Function0 secondaryAction, Modifier modifier, Function1 firstHandler, Function1 secondHandler, Function1 thirdHandler, Function0 finalAction, int changedFlags) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.modifier = modifier;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.finalAction = finalAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 1 is forced on before updateChangedFlags, e.g. stored flags 0 become 1 and 6 become
        // 7, while odd values like 3 pass through unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The arguments follow the constructor order, with the composer inserted before the flags;
        // reordering the constructor parameters would require the same change here.
        WelcomeScreenKtKt.WebViewScreen(this.primaryAction, this.secondaryAction, this.modifier, this.firstHandler, this.secondHandler, this.thirdHandler, this.finalAction, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
