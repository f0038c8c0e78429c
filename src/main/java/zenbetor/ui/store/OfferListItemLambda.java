/*
 * Holds every argument of OfferBannerUi.INSTANCE.renderOfferBanner and calls it again with the
 * Composer that invoke receives, ignoring the second invoke argument. Three flag words travel with
 * the values. changedFlags gets bit 0 set and is normalized, defaultsFlags is normalized with its
 * bits unchanged beforehand, and extraFlags is passed exactly as stored. The values reach
 * renderOfferBanner in the order the constructor takes them.
 */
package zenbetor.ui.store;

import kotlin.Unit;

import app.ui.label.CheckboxLabel;

import com.quadavex.ssom.networking.data.offers.OfferComponentType;
import com.quadavex.ssom.networking.data.offers.OfferListType;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class OfferListItemLambda implements Function2 {
    public final String title;
    public final OfferListType listType;
    public final Modifier modifier;
    public final OfferComponentType componentType;
    public final String primaryText;
    public final String secondaryText;
    public final boolean isHighlighted;
    /**
     * Boxed Integer, like discountPercent and quantity, so it can hold null, which is forwarded as
     * null.
     */
    public final Integer badgeCount;
    public final Integer discountPercent;
    public final String badgeText;
    public final Integer quantity;
    public final String footnote;
    /**
     * CheckboxLabel value passed in the pricing position; this class only stores and forwards it.
     */
    public final CheckboxLabel pricing;
    public final String priceLabel;
    /**
     * GarlaDorCallbacks object in the icon position, forwarded unchanged to renderOfferBanner.
     */
    public final GarlaDorCallbacks icon;
    public final boolean isEnabled;
    public final int changedFlags;
    public final int defaultsFlags;
    /**
     * Third flag word, the only one that invoke does not run through updateChangedFlags.
     */
    public final int extraFlags;

    public OfferListItemLambda(String title, OfferListType listType, 
                              Modifier modifier, OfferComponentType componentType, 
                              String primaryText, String secondaryText, boolean isHighlighted, 
                              Integer badgeCount, Integer discountPercent, String badgeText, 
                              Integer quantity, String footnote, CheckboxLabel pricing, 
                              String priceLabel, GarlaDorCallbacks icon, boolean isEnabled, 
                              int changedFlags, int defaultsFlags, int extraFlags) {
        this.title = title;
        this.listType = listType;
        this.modifier = modifier;
        this.componentType = componentType;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.isHighlighted = isHighlighted;
        this.badgeCount = badgeCount;
        this.discountPercent = discountPercent;
        this.badgeText = badgeText;
        this.quantity = quantity;
        this.footnote = footnote;
        this.pricing = pricing;
        this.priceLabel = priceLabel;
        this.icon = icon;
        this.isEnabled = isEnabled;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer)value1;
        // Setting bit 0 turns a stored 8 into 9 before normalizing; the field itself is never
        // changed, so each replay starts from the same value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int defaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultsFlags);
        OfferBannerUi.INSTANCE.renderOfferBanner(title, listType, modifier, componentType, primaryText, secondaryText, isHighlighted, badgeCount, discountPercent, badgeText, quantity, footnote, pricing, priceLabel, icon, isEnabled, composer, flags, defaults, this.extraFlags);
        return Unit.INSTANCE;
    }
}
