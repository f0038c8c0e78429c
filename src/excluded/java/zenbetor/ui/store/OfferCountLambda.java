/*
 * Replays PurchaseSuccessDialog.productImage with the stored count and modifier, plus a flag word
 * built from the fixed constant 49 through ChangedFlags.updateChangedFlags.
 */
package zenbetor.ui.store;

import lang.Unit;

import runtime.ChangedFlags;
import runtime.Composer;

import functions.Function2;

import json.Modifier;

public final class OfferCountLambda implements Function2 {
    public final int count;
    public final Modifier modifier;

    public OfferCountLambda(int count, int changedFlags, Modifier modifier) {
        this.count = count;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer)value1;
        int flags = ChangedFlags.updateChangedFlags(49);
        // productImage takes the flags before the composer and the modifier last, an argument
        // order the other calls here do not use.
        PurchaseSuccessDialog.productImage(count, flags, composer, modifier);
        return Unit.INSTANCE;
    }
}
