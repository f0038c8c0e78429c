/*
 * Composable content that draws StarsLoader with the stored modifier; the int given to the
 * constructor is not kept, and the flags are always updateChangedFlags(1).
 */
package app.account;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ModifierContentLambda implements Function2 {
    public final Modifier modifier;

    public ModifierContentLambda(Modifier modifier, int i1) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        WelcomeScreenKtKt.StarsLoader(this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
