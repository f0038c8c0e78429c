/*
 * Holds the row values and replays PurchaseSuccessDialog.showDetailRow with them each time invoke
 * is handed a Composer. It passes changedFlags with bit 0 set and normalized.
 */
package zenbetor.ui.store;

import lang.Unit;

import runtime.ChangedFlags;
import runtime.Composer;

import functions.Function2;

import json.Modifier;

public final class OfferItemLambda implements Function2 {
    public final int index;
    public final int count;
    public final String text;
    public final Modifier modifier;
    /**
     * Long value passed straight to showDetailRow; this class neither reads nor converts it.
     */
    public final long duration;
    public final int changedFlags;

    public OfferItemLambda(int index, int count, String text, 
                          Modifier modifier, long duration, int changedFlags) {
        this.index = index;
        this.count = count;
        this.text = text;
        this.modifier = modifier;
        this.duration = duration;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer)value1;
        // Only the first invoke argument is used; the second is ignored.
        int flags = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
        PurchaseSuccessDialog.showDetailRow(index, count, text, modifier, duration, composer, flags);
        return Unit.INSTANCE;
    }
}
