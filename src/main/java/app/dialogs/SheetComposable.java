/*
 * Redraws the no-internet dialog by passing the stored content callback and the current Composer
 * to NoInternetDialogKt.showNoInternetDialog.
 */
package app.dialogs;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetComposable implements Function2 {

    public final Function0 content;

    public final int flags;

    public SheetComposable(int flags, Function0 content) {

        this.content = content;

        this.flags = flags;

    }

    @Override
    public final Object invoke(Object context, Object position) {

        Composer composer = (Composer)context;

        // Compose's updateChangedFlags receives the stored flags with bit 1 forced on, so stored
        // flags 0 become 1.
        int localInt = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

        NoInternetDialogKt.showNoInternetDialog(content, composer, localInt);

        return Unit.INSTANCE;

    }

}
