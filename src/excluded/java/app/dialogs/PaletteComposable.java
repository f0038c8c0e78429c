/*
 * Replays UpgradeAlert.showUpgradeAlert with the stored content callback and the Composer passed
 * in.
 */
package app.dialogs;

import ap.Unit;
import g1.Composer;
import g1.d3_2;
import pp.Function0;
import pp.Function2;

public final class PaletteComposable implements Function2 {
    public final Function0 content;

    public final int flags;

    public PaletteComposable(int flags, Function0 fun) {
        this.content = fun;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 1 is ORed in before d3_2.b, so stored flags 0 are passed on as 1.
        int changed = d3_2.b(this.flags | 1);
        UpgradeAlert.showUpgradeAlert(content, composer, changed);
        return Unit.INSTANCE;
    }
}
