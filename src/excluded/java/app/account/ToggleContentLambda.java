/*
 * Composable content that draws ProgressOverlay with the stored flag and modifier, always with
 * flags updateChangedFlags(1).
 */
package app.account;

import functions.Function2;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerKt;
import json.Modifier;

public final class ToggleContentLambda implements Function2 {
    public final boolean flag;
    public final Modifier modifier;

    /**
     * Only flag and modifier are kept; the int argument is not stored and has no effect on
     * drawing.
     */
    public ToggleContentLambda(boolean flag, Modifier modifier, int i) {
        this.flag = flag;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ComposerKt.updateChangedFlags(1);
        ProgressOverlayKt.ProgressOverlay(this.flag, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
