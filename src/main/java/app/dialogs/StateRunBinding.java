package app.dialogs;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Function2 that shows RedeemSuccessKt.RedeemSuccess with the stored action and modifier on the
 * Composer it receives.
 */
public final class StateRunBinding implements Function2 {
    public final Function0 action;

    public final Modifier modifier;

    /**
     * The parameters arrive as changed, action, modifier. The call in invoke uses action before
     * modifier.
     */
    public StateRunBinding(int changed, Function0 action, Modifier modifier) {
        super();
        this.action = action;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // RedeemSuccess takes action, modifier, composer, flags and its defaults mask. The flags are
        // always updateChangedFlags(1).
        RedeemSuccessKt.RedeemSuccess(action, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        // Unit is returned to fill Function2's Object result, with no value of its own.
        return Unit.INSTANCE;
    }
}
