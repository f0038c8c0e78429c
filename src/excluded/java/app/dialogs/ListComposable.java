/*
 * Redraws the clear-game-files dialog. Both stored callbacks, in constructor order, go to
 * ClearGameFilesDialogKt.showClearGameFilesDialog along with the Composer received as the first
 * argument.
 */
package app.dialogs;

import ap.Unit;
import g1.Composer;
import g1.d3_2;
import pp.Function0;
import pp.Function2;

public final class ListComposable implements Function2 {

    public final Function0 primary;

    public final Function0 secondary;

    public final int flags;

    public ListComposable(Function0 primary, Function0 secondary, int flags) {

        this.primary = primary;

        this.secondary = secondary;

        this.flags = flags;

    }

    @Override
    public final Object invoke(Object context, Object position) {

        Composer composer = (Composer)context;

        // flags | 1 sets bit 1 before d3_2.b: flags 2 becomes 3, while flags 1 stays 1.
        int localInt = d3_2.b(this.flags | 1);

        ClearGameFilesDialogKt.showClearGameFilesDialog(primary, secondary, composer, localInt);

        return Unit.INSTANCE;

    }

}
