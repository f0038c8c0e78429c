/*
 * Replays HorsesSectionKt.HorseDetails with the captured items, count, Modifier and item content
 * plus the Composer received by invoke, then returns Unit.
 */
package app.subscription.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class RowContent implements Function2 {
    public final List items;

    public final int count;

    public final Modifier composer;

    public final Function2 itemContent;

    public final int changedFlags;

    /**
     * The changed argument is not stored. The last parameter, changedFlags, is the one kept and
     * forwarded.
     */
    public RowContent(List items, int count, Modifier modifier, Function2 itemContent, int changed, int changedFlags) {
        this.items = items;
        this.count = count;
        this.composer = modifier;
        this.itemContent = itemContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        // The first flag word is the fixed value 3073 passed through updateChangedFlags.
        // changedFlags follows after it, exactly as stored.
        HorsesSectionKt.HorseDetails(
                this.items,
                this.count,
                this.composer,
                this.itemContent,
                (Composer)rawComposer,
                RecomposeScopeImplKt.updateChangedFlags(3073),
                this.changedFlags
        );
        return Unit.INSTANCE;
    }
}
