/*
 * Replays StoreScreenUiKt.SmallLoadingIndicator with the stored modifier. The changed word is
 * built from the constant 1 through RecomposeScopeImplKt.updateChangedFlags and the defaults word
 * is 0, whatever changedFlags the constructor received.
 */
package zenbetor.ui.store;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class OfferHeaderLambda implements Function2 {
    public final Modifier modifier;

    public OfferHeaderLambda(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer)value1;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        StoreScreenUiKt.SmallLoadingIndicator(modifier, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
