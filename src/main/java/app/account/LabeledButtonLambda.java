/*
 * Composable content that draws RegisterConfirmDialog with the stored text, modifier and action,
 * using flags updateChangedFlags(1).
 */
package app.account;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class LabeledButtonLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final Function0 action;

    /**
     * The int argument is not stored; RegisterConfirmDialog always receives 0 as its final
     * argument.
     */
    public LabeledButtonLambda(String text, Modifier modifier, Function0 action, int i) {
        this.text = text;
        this.modifier = modifier;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        RegisterConfirmDialogKt.RegisterConfirmDialog(this.text, this.modifier, this.action, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
