package app.dialogs;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class FlaggedPairBinding implements Function2 {
    public final Modifier modifier;

    public final Function0 onRetry;

    public final Function0 onDismiss;

    public final int changed;

    public FlaggedPairBinding(Modifier modifier, Function0 onRetry, Function0 onDismiss, int changed) {
        super();
        this.modifier = modifier;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The modifier comes first, then the dismiss (onClose) and retry callbacks. The incoming
        // changedFlags are ignored in favour of the stored changed value with bit 0 set.
        CommonErrorDialogKt.CommonErrorDialog(modifier, onDismiss, onRetry, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
        return Unit.INSTANCE;
    }
}
