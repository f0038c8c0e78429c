package app.dialogs;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Function2 that shows UpdateFailedDialogKt.UpdateFailedDialog with the stored onRetry and
 * onDismiss callbacks on the Composer it receives, then returns Unit.
 */
public final class FlaggedSecondActionBinding implements Function2 {
    public final Function0 onRetry;

    public final Function0 onDismiss;

    public final int changed;

    public FlaggedSecondActionBinding(Function0 onRetry, Function0 onDismiss, int changed) {
        super();
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The callbacks go in constructor order, retry before dismiss. The incoming changedFlags
        // is unused, and changed gets bit 0 forced on (4 becomes 5).
        UpdateFailedDialogKt.UpdateFailedDialog(onRetry, onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
