/*
 * Stores the arguments of one HorsesSection.HorseList call. Each time it is invoked as a Function2
 * with a Composer and an int, it replays that call and returns Unit.
 */
package app.subscription.ui;

import ap.Unit;
import g1.Composer;
import g1.RecomposeScopeImplKt;
import pp.Function2;

import java.util.List;

public final class ItemListContent implements Function2 {
    public final List items;

    public final Function2 itemContent;

    public final int columns;

    public final int changedFlags;

    public ItemListContent(List items, Function2 itemContent, int columns, int changedFlags) {
        this.items = items;
        this.itemContent = itemContent;
        this.columns = columns;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        Composer composer = (Composer) rawComposer;
        HorsesSection.HorseList(
                this.items,
                this.itemContent,
                this.columns,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
