/*
 * Holds the arguments for PurchaseHistoryScreen.WeightedText and replays them each time it is
 * called, together with the Composer received by invoke. It then returns Unit.
 */
package app.subscription.ui;

import ap.Unit;
import e3.e3_2;
import g1.Composer;
import g1.RecomposeScopeImplKt;
import pp.Function2;
import u1.Modifier;

public final class TextFieldContent implements Function2 {
    public final String text;

    public final float weight;

    /**
     * The field named composer holds the Modifier argument, which is passed third to the callee.
     */
    public final Modifier composer;

    /**
     * A boxed Integer, so it can hold null, and it is forwarded unchanged.
     */
    public final Integer width;

    public final long duration;

    public final e3_2 style;

    public final int minLines;

    public final int maxLines;

    public final int changedFlags;

    public final int changedFlags2;

    public TextFieldContent(String text, float weight, Modifier modifier, Integer width, long duration, e3_2 style, int minLines, int maxLines, int changedFlags, int changedFlags2) {
        this.text = text;
        this.weight = weight;
        this.composer = modifier;
        this.width = width;
        this.duration = duration;
        this.style = style;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        Composer composer = (Composer) rawComposer;
        // Two flag words follow the Composer. changedFlags goes through updateChangedFlags with
        // bit 0 set, while changedFlags2 passes as stored. For example, 8 and 0 arrive as
        // updateChangedFlags(9) and 0.
        PurchaseHistoryScreen.WeightedText(
                this.text,
                this.weight,
                this.composer,
                this.width,
                this.duration,
                this.style,
                this.minLines,
                this.maxLines,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.changedFlags2
        );
        return Unit.INSTANCE;
    }
}
