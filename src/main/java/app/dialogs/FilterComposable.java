/*
 * Redraws the cancel-subscription dialog by passing the two stored callbacks, in constructor
 * order, to CancelSubscriptionDialogKt.showCancelSubscriptionDialog with the current Composer. The
 * second invoke argument is ignored.
 */
package app.dialogs;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterComposable implements Function2 {

    public final Function0 primary;

    public final Function0 secondary;

    public FilterComposable(Function0 primary, Function0 secondary, int flags) {

        this.primary = primary;

        this.secondary = secondary;

    }

    @Override
    public final Object invoke(Object context, Object position) {

        Composer composer = (Composer)context;

        // updateChangedFlags receives the constant 1 on every call.
        int localInt = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);

        // Swapping primary and secondary at construction swaps which callback lands in which
        // dialog slot.
        CancelSubscriptionDialogKt.showCancelSubscriptionDialog(primary, secondary, composer, localInt);

        return Unit.INSTANCE;

    }

}
