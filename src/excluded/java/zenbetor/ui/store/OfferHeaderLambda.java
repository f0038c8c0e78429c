package zenbetor.ui.store;

import lang.Unit;

import runtime.ChangedFlags;
import runtime.Composer;

import functions.Function2;

import json.Modifier;

/**
 * Holds the modifier of one SmallLoadingIndicator call. The changedFlags constructor argument is
 * not stored.
 */
public final class OfferHeaderLambda implements Function2 {
    public final Modifier modifier;

    public OfferHeaderLambda(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer)value1;
        // A constant is used, so the captured state never affects the flags.
        int flags = ChangedFlags.updateChangedFlags(1);
        StoreScreenUiKt.SmallLoadingIndicator(modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
