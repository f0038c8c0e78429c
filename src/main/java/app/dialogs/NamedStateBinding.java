package app.dialogs;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Function2 that shows LimitedAccountPopupKt.LimitedAccountPopup with the stored name, modifier
 * and action on the given Composer, then returns Unit.
 */
public final class NamedStateBinding implements Function2 {
    public final String name;

    public final Modifier modifier;

    public final Function0 action;

    public NamedStateBinding(String name, Modifier modifier, Function0 action, int changed) {
        super();
        this.name = name;
        this.modifier = modifier;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The flags are always updateChangedFlags(1), and the trailing 0 is passed as a fixed last
        // argument. The incoming changedFlags plays no part.
        LimitedAccountPopupKt.LimitedAccountPopup(name, modifier, action, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
