/*
 * Draws the campaign carousel's indicators: when invoked with a Composer and an int, it passes
 * width, height, callback and state on to CampaignCarouselKt.CampaignIndicators with changed flags
 * from updateChangedFlags(1) and a trailing 0, then returns Unit.
 */
package app.actions;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ParamCallAction implements Function2 {
    public final int width;
    public final int height;
    public final Function1 callback;
    public final Modifier state;

    /**
     * Only the first four arguments are kept; the fifth int is not stored.
     */
    public ParamCallAction(int i, int i2, Function1 function1, Modifier modifier, int i3) {
        this.width = i;
        this.height = i2;
        this.callback = function1;
        this.state = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags come from the constant 1, not from the int argument, which is only unboxed.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        CampaignCarouselKt.CampaignIndicators(this.width, this.height, this.callback, this.state, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
