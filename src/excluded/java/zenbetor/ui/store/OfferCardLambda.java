/*
 * Captures the arguments of one PurchaseSuccessDialog.showPurchaseSuccess call and repeats that
 * call whenever invoke receives a Composer; the second invoke argument is not read. Only the
 * changed word is normalized through ChangedFlags.updateChangedFlags, after its lowest bit is set.
 */
package zenbetor.ui.store;

import lang.Unit;

import runtime.ChangedFlags;
import runtime.Composer;

import functions.Function0;
import functions.Function2;

public final class OfferCardLambda implements Function2 {
    public final String title;
    public final double weight;
    public final String subtitle;
    public final String label;
    public final boolean isPrimary;
    public final boolean isSelected;
    public final boolean isVisible;
    public final String iconUrl;
    public final String contentDescription;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changedFlags;
    public final int defaultsFlags;

    public OfferCardLambda(String title, double weight, String subtitle, String label, 
                          boolean isPrimary, boolean isSelected, boolean isVisible, 
                          String iconUrl, String contentDescription, Function0 onClick, Function0 onLongClick, 
                          int changedFlags, int defaultsFlags) {
        this.title = title;
        this.weight = weight;
        this.subtitle = subtitle;
        this.label = label;
        this.isPrimary = isPrimary;
        this.isSelected = isSelected;
        this.isVisible = isVisible;
        this.iconUrl = iconUrl;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer)value1;
        // Bit 0 is forced on, so a stored 0 becomes 1 and a stored 4 becomes 5 before
        // updateChangedFlags runs.
        int flags = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
        // The defaults word reaches showPurchaseSuccess exactly as it was given to the
        // constructor, with no normalizing.
        int defaults = this.defaultsFlags;
        PurchaseSuccessDialog.showPurchaseSuccess(title, weight, subtitle, label, isPrimary, isSelected, isVisible, iconUrl, contentDescription, onClick, onLongClick, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
