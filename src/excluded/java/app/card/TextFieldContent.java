/*
 * Stores thirteen values and replays them as a CardComponents.drawDecorativeDivider call, adding
 * the g1.p_2 from invoke's first argument and ignoring the second argument.
 */
package app.card;

import ap.d0_2;

import b2.j1_2;

import e3.e3_2;

import f0.i2_2;

import g1.d3_2;

public final class TextFieldContent implements pp.p_2 {
    public final ButtonColors colors;
    public final u1.c_2.c_3 contentInsets;
    public final pp.a_2 end;
    public final NewsCardKt modifier;
    public final int start;
    public final ProductCache textStyle;
    public final NewsCardKt colorSet;
    public final i2_2 padding;
    public final j1_2 shape;
    public final e3_2 paddingValues;
    public final String trailingIcon;
    public final u1.i_2 typography;
    public final int defaultFlags;

    /**
     * Fields follow parameter order, not the names: trailingIcon holds text and typography holds
     * modifier. modifier and colorSet hold the two NewsCardKt values in order, textStyle holds
     * productCache, shape holds the j1_2 textStyle and start holds changed.
     */
    public TextFieldContent(String text, u1.i_2 modifier, ButtonColors buttonColors, NewsCardKt newsCard, ProductCache productCache, NewsCardKt secondNewsCard, i2_2 padding, j1_2 textStyle, u1.c_2.c_3 vertical, e3_2 paddingValues, pp.a_2 onClick, int changed, int defaults) {
        this.trailingIcon = text;
        this.typography = modifier;
        this.colors = buttonColors;
        this.modifier = newsCard;
        this.textStyle = productCache;
        this.colorSet = secondNewsCard;
        this.padding = padding;
        this.shape = textStyle;
        this.contentInsets = vertical;
        this.paddingValues = paddingValues;
        this.end = onClick;
        this.start = changed;
        this.defaultFlags = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g1.p_2 composer = (g1.p_2) obj;
        // Only changed is adjusted, with bit 0 forced on (2 becomes 3); defaultFlags is forwarded
        // unchanged, and the argument order matches the constructor's.
        int changedFlags = d3_2.b(this.start | 1);
        CardComponents.drawDecorativeDivider(this.trailingIcon, this.typography, this.colors, this.modifier, this.textStyle, this.colorSet, this.padding, this.shape, this.contentInsets, this.paddingValues, this.end, composer, changedFlags, this.defaultFlags);
        return d0_2.a;
    }
}
