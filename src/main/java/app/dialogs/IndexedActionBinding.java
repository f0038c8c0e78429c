package app.dialogs;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Function2 that shows PurchasePendingAlert.showPurchasePendingAlert with the stored action on the
 * given Composer, then returns Unit.
 */
public final class IndexedActionBinding implements Function2 {
    public final Function0 action;

    public final int changed;

    /**
     * The parameters arrive as changed then action, the opposite of the field order.
     */
    public IndexedActionBinding(int changed, Function0 action) {
        super();
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The flags derive from the stored changed with bit 0 set.
        PurchasePendingAlert.showPurchasePendingAlert(action, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
