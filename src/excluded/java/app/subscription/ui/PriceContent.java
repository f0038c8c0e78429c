/*
 * Replays a call to SubscriptionSectionKt.SubscribeButton from ten captured arguments and two flag
 * words whenever it is invoked with a Composer, then returns Unit. The callee receives the
 * captured values in declaration order, with the Composer inserted after modifier and the flags
 * after that.
 */
package app.subscription.ui;

import ap.Unit;
import f0.k2_2;
import g1.Composer;
import g1.RecomposeScopeImplKt;
import pp.Function2;
import pp.Function0;
import u1.Modifier;

public final class PriceContent implements Function2 {
    /**
     * Both this field and secondaryPrice are of type Modifier. They become the callee's first two
     * arguments.
     */
    public final Modifier primaryPrice;

    public final Modifier secondaryPrice;

    public final String currency;

    /**
     * A boxed Integer, so it can hold null, and it is handed on exactly as stored.
     */
    public final Integer discount;

    public final long startTime;

    public final long endTime;

    public final k2_2 textStyle;

    public final String label;

    public final Function0 onClick;

    /**
     * The field named modifier is of type o1.g_2, not Modifier. It is the last value passed before
     * the Composer.
     */
    public final o1.g_2 modifier;

    public final int changedFlags;

    public final int changedFlags2;

    public PriceContent(Modifier primaryPrice, Modifier secondaryPrice, String currency, Integer discount, long startTime, long endTime, k2_2 textStyle, String label, Function0 onClick, o1.g_2 modifier, int changedFlags, int changedFlags2) {
        this.primaryPrice = primaryPrice;
        this.secondaryPrice = secondaryPrice;
        this.currency = currency;
        this.discount = discount;
        this.startTime = startTime;
        this.endTime = endTime;
        this.textStyle = textStyle;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        Composer composer = (Composer) rawComposer;
        // Only the first flag word gets bit 0 set and goes through updateChangedFlags;
        // changedFlags2 is passed unchanged. For example, stored values 6 and 6 arrive as
        // updateChangedFlags(7) and 6.
        SubscriptionSectionKt.SubscribeButton(
                this.primaryPrice,
                this.secondaryPrice,
                this.currency,
                this.discount,
                this.startTime,
                this.endTime,
                this.textStyle,
                this.label,
                this.onClick,
                this.modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.changedFlags2
        );
        return Unit.INSTANCE;
    }
}
