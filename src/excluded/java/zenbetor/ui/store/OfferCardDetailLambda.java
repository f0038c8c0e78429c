/*
 * Stores a full argument set for PurchaseSuccessDialog.purchaseSuccessContent and, on invoke,
 * calls it again with the Composer it receives, ignoring the second invoke argument. Both flag
 * words are run through ChangedFlags.updateChangedFlags before the call. The changed word first
 * gets its lowest bit set, so every replay passes that bit whatever value was stored.
 */
package zenbetor.ui.store;

import lang.Unit;

import runtime.ChangedFlags;
import runtime.Composer;

import functions.Function0;
import functions.Function2;

import json.Modifier;

public final class OfferCardDetailLambda implements Function2 {
    public final String title;
    public final double weight;
    public final String subtitle;
    public final String label;
    public final boolean enabled;
    public final boolean visible;
    public final OfferKind style;
    public final Modifier modifier;
    public final String text;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changedFlags;
    public final int defaultsFlags;

    public OfferCardDetailLambda(String title, double weight, String subtitle, String label, 
                                boolean enabled, boolean visible, OfferKind style, 
                                Modifier modifier, String text, Function0 onClick, Function0 onLongClick, 
                                int changedFlags, int defaultsFlags) {
        this.title = title;
        this.weight = weight;
        this.subtitle = subtitle;
        this.label = label;
        this.enabled = enabled;
        this.visible = visible;
        this.style = style;
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer)value1;
        // Or-ing 1 sets only bit 0; for example, a stored changedFlags of 6 becomes 7 before
        // normalizing.
        int flags = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
        // Unlike OfferCardLambda, this class normalizes the defaults word as well.
        int defaults = ChangedFlags.updateChangedFlags(this.defaultsFlags);
        PurchaseSuccessDialog.purchaseSuccessContent(title, weight, subtitle, label, enabled, visible, style, modifier, text, onClick, onLongClick, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
