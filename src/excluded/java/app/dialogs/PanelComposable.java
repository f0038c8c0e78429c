/*
 * Replays ParentEmailAlert.showParentEmailAlert with the stored content callback and the Composer
 * given as the first argument. The second argument is ignored.
 */
package app.dialogs;

import ap.Unit;
import g1.Composer;
import g1.d3_2;
import pp.Function0;
import pp.Function2;

public final class PanelComposable implements Function2 {

    public final Function0 content;

    public final int flags;

    public PanelComposable(int flags, Function0 content) {

        this.content = content;

        this.flags = flags;

    }

    @Override
    public final Object invoke(Object context, Object position) {

        Composer composer = (Composer)context;

        // After the OR, stored flags 8 reach d3_2.b as 9.
        int localInt = d3_2.b(this.flags | 1);

        ParentEmailAlert.showParentEmailAlert(content, composer, localInt);

        return Unit.INSTANCE;

    }

}
