package app.dialogs;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Function2 that shows ResourceOkDialogKt.ResourceOkDialog with three stored ints and an action on
 * the given Composer, then returns Unit.
 */
public final class IntPairActionBinding implements Function2 {
    public final int first;

    public final int second;

    public final int third;

    public final Function0 action;

    public IntPairActionBinding(int first, int second, int third, Function0 action, int changed) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The ints go through in constructor order: first, second, third, then action. The flags
        // are always the constant updateChangedFlags(1), whatever changed or changedFlags hold.
        ResourceOkDialogKt.ResourceOkDialog(first, second, third, action, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
