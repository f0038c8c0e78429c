/*
 * Draws the campaign carousel: when invoked with a Composer and an int, it passes the modifier,
 * the resource, the padding and the completion callback on to CampaignCarouselKt.CampaignCarousel,
 * with changed flags from updateChangedFlags(1) and a trailing 0.
 */
package app.actions;

import kotlin.Unit;

import app.ui2.Resource;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ScheduledCallAction implements Function2 {
    public final Modifier state;
    public final Resource repository;
    public final PaddingValues store;
    public final Function0 onDone;

    /**
     * The final int argument is not kept, so every invoke uses the same fixed flags.
     */
    public ScheduledCallAction(Modifier modifier, Resource resource, PaddingValues store, Function0 function0, int i) {
        this.state = modifier;
        this.repository = resource;
        this.store = store;
        this.onDone = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags value is computed from the constant 1 on each invoke and does not depend on
        // the second argument.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        CampaignCarouselKt.CampaignCarousel(this.state, this.repository, this.store, this.onDone, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
