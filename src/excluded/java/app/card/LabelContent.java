/*
 * Replays a WidgetsKt.drawTextBlock call from stored arguments, taking the g1.p_2 from invoke's
 * first argument and ignoring the second argument.
 */
package app.card;

import ap.d0_2;

import g1.d3_2;

public final class LabelContent implements pp.p_2 {
    public final Integer contentDescription;
    public final long end;
    public final String textSize;
    public final u1.i_2 thumbModifier;
    public final String trackModifier;
    public final int duration;
    public final int start;

    /**
     * thumbModifier holds modifier, trackModifier holds text, textSize holds label,
     * contentDescription holds iconRes, end holds color and duration holds changed; duration is
     * passed with bit 0 set via d3_2.b.
     */
    public LabelContent(u1.i_2 modifier, String text, String label, Integer iconRes, long color, int changed, int defaults) {
        this.thumbModifier = modifier;
        this.trackModifier = text;
        this.textSize = label;
        this.contentDescription = iconRes;
        this.end = color;
        this.duration = changed;
        this.start = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WidgetsKt.drawTextBlock(this.thumbModifier, this.trackModifier, this.textSize, this.contentDescription, this.end, (g1.p_2) obj, d3_2.b(this.duration | 1), this.start);
        return d0_2.a;
    }
}
