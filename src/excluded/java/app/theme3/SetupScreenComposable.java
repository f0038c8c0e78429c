/*
 * Stores the arguments of SimpleTitleDialogKt.SimpleTitleDialog so the composer can repeat the
 * call with the same values. invoke forwards the sixteen stored values in constructor order, then
 * the composer, then three ints derived from the last three constructor parameters.
 */
package app.theme3;

import ap.Unit;

import e3.e3_2;

import f0.i2_2;

import g1.Composer;
import g1.d3_2;

import pp.Function0;
import pp.Function2;
import pp.Function3;

import u1.Modifier;

public final class SetupScreenComposable implements Function2 {
    public final Modifier modifier;

    public final String label;

    public final int paddingEnd;
    public final int paddingStart;
    public final b2.x_2 shape;
    public final e3_2 textStyle;

    /**
     * The three trailing ints go into offset, paddingStart and paddingEnd, in that order. In this
     * class they are only forwarded as the dialog's last three int arguments, never used as sizes
     * or offsets.
     */
    public SetupScreenComposable(Modifier modifier, Integer num, i2_2 theme, String str, e3_2 textStyle, long j, long j2, long j3, b2.x_2 shape, boolean z, boolean z2, Function0 function0, u1.c_2.b_2 colors, Function2 function2, Function3 function3, Function3 function32, int i, int i2, int i3) {
        this.modifier = modifier;
        this.selectedIndex = num;
        this.theme = theme;
        this.label = str;
        this.textStyle = textStyle;
        this.startOffset = j;
        this.endOffset = j2;
        this.duration = j3;
        this.shape = shape;
        this.enabled = z;
        this.visible = z2;
        this.onClick = function0;
        this.colors = colors;
        this.textButton = function2;
        this.bodyDescription = function3;
        this.bodyDuration = function32;
        this.offset = i;
        this.paddingStart = i2;
        this.paddingEnd = i3;
    }

    public final long duration;
    public final Integer selectedIndex;
    public final i2_2 theme;
    public final long endOffset;
    public final long startOffset;

    public final boolean enabled;

    public final boolean visible;

    public final Function0 onClick;

    public final u1.c_2.b_2 colors;

    public final Function2 textButton;

    public final Function3 bodyDescription;

    public final Function3 bodyDuration;

    public final int offset;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // offset gets its low bit set before d3_2.b, paddingStart goes through d3_2.b without that
        // bit, and paddingEnd is passed as stored. For example, an offset of 4 becomes d3_2.b(5).
        int updateChangedFlags = d3_2.b(this.offset | 1);
        SimpleTitleDialogKt.SimpleTitleDialog(this.modifier, this.selectedIndex, this.theme, this.label, this.textStyle, this.startOffset, this.endOffset, this.duration, this.shape, this.enabled, this.visible, this.onClick, this.colors, this.textButton, this.bodyDescription, this.bodyDuration, (Composer) obj, updateChangedFlags, d3_2.b(this.paddingStart), this.paddingEnd);
        return Unit.INSTANCE;
    }
}
