/*
 * Keeps the item list, modifier, enabled flag and the two Function1 click handlers, and replays
 * OfferRowKt.OfferRow with them when invoke gets a Composer. The changed word comes from the
 * constant 1 through RecomposeScopeImplKt.updateChangedFlags, and the defaults word is 0.
 */
package zenbetor.ui.store;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class OfferListLambda implements Function2 {
    /**
     * Raw List forwarded to OfferRow; this class never reads its elements.
     */
    public final List items;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function1 onLeftClick;
    public final Function1 onRightClick;

    public OfferListLambda(List items, Modifier modifier, 
                          boolean enabled, Function1 onLeftClick, Function1 onRightClick, int changedFlags) {
        this.items = items;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onLeftClick = onLeftClick;
        this.onRightClick = onRightClick;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer)value1;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        OfferRowKt.OfferRow(items, modifier, enabled, onLeftClick, onRightClick, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
