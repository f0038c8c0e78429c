package app.dialogs;

import ap.Unit;
import g1.Composer;
import g1.RecomposeScopeImplKt;
import pp.Function0;
import pp.Function2;
import u1.Modifier;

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
        // The modifier comes first, then the retry and dismiss callbacks. The incoming
        // changedFlags are ignored in favour of the stored changed value with bit 0 set.
        CommonErrorDialogKt.CommonErrorDialog(modifier, onRetry, onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
