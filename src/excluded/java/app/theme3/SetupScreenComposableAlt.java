/*
 * Stores the arguments of SimpleTitleDialogKt.SimpleTitleFlatDialog for replay by the composer.
 * invoke forwards the fifteen stored values in constructor order, followed by the composer and
 * three ints built from the last three constructor parameters.
 */
package app.theme3;

import ap.Unit;

import e3.e3_2;

import f0.i2_2;

import g1.Composer;
import g1.d3_2;

import pp.Function2;
import pp.Function3;

import u1.Modifier;

public final class SetupScreenComposableAlt implements Function2 {
    public final Modifier modifier;

    public final String label;

    public final b2.x_2 shape;
    public final e3_2 textStyle;

    public final long startOffset;
    public final long endOffset;
    public final long duration;
    public final long textColor;

    public final Function3 downloadState;

    public final f0.b_2.l iconProgress;

    public final Function2 iconModifier;

    public final int paddingStart;

    public final int paddingEnd;

    public final int paddingTop;

    /**
     * The Function2 parameter becomes iconModifier and the Function3 becomes downloadState. The
     * three trailing ints land in paddingStart, paddingEnd and paddingTop and are only passed on
     * as the dialog's final int arguments.
     */
    public SetupScreenComposableAlt(Modifier modifier, Integer num, i2_2 theme, String str, e3_2 textStyle, long j, long j2, long j3, long j4, b2.x_2 shape, u1.c_2.b_2 colors, f0.b_2.l lVar, Function2 function2, Function3 function3, o1.g_2 composableLambda, int i, int i2, int i3) {
        this.modifier = modifier;
        this.selectedIndex = num;
        this.theme = theme;
        this.label = str;
        this.textStyle = textStyle;
        this.startOffset = j;
        this.endOffset = j2;
        this.duration = j3;
        this.textColor = j4;
        this.shape = shape;
        this.colors = colors;
        this.iconProgress = lVar;
        this.iconModifier = function2;
        this.downloadState = function3;

        this.content = composableLambda;
        this.paddingStart = i;
        this.paddingEnd = i2;
        this.paddingTop = i3;
    }

    public final Integer selectedIndex;
    public final i2_2 theme;

    public final u1.c_2.b_2 colors;

    public final o1.g_2 content;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only paddingStart gets its low bit set; paddingEnd goes through d3_2.b unchanged, and
        // paddingTop is forwarded raw. For example, a paddingStart of 0 becomes d3_2.b(1).
        int updateChangedFlags = d3_2.b(this.paddingStart | 1);
        int updateChangedFlags2 = d3_2.b(this.paddingEnd);
        SimpleTitleDialogKt.SimpleTitleFlatDialog(this.modifier, this.selectedIndex, this.theme, this.label, this.textStyle, this.startOffset, this.endOffset, this.duration, this.textColor, this.shape, this.colors, this.iconProgress, this.iconModifier, this.downloadState, this.content, (Composer) obj, updateChangedFlags, updateChangedFlags2, this.paddingTop);
        return Unit.INSTANCE;
    }
}
