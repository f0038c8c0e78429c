/*
 * Keeps an onSelect callback, a Modifier, a Resource style and two flag words. On invoke it calls
 * SubscriptionSectionKtKt.SubscriptionsContent with them and the Composer, then returns Unit.
 */
package app.subscription.ui;

import kotlin.Unit;
import app.ui2.Resource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ListContent implements Function2 {
    public final Function1 onSelect;

    public final Modifier composer;

    public final Resource style;

    public final int changedFlags;

    public final int extraFlags;

    public ListContent(Function1 onSelect, Modifier modifier, Resource style, int changedFlags, int extraFlags) {
        this.onSelect = onSelect;
        this.composer = modifier;
        this.style = style;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        // count is simply changedFlags. It gets bit 0 set before updateChangedFlags, while
        // extraFlags passes as stored; for example, 4 and 2 become updateChangedFlags(5) and 2.
        int count = this.changedFlags;
        SubscriptionSectionKtKt.SubscriptionsContent(this.onSelect, this.composer, this.style, (Composer) rawComposer,
                RecomposeScopeImplKt.updateChangedFlags(count | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
