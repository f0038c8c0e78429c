/*
 * Calls FramedContentKt.framedContent again with the captured state, header, footer, text style
 * and size values, using the composer passed to invoke.
 */
package app.compose;

public final class FramedContentLambda implements pp.p_2 {
    public final o1.g_2 state;
    public final pp.p_2 header;
    public final pp.p_2 footer;
    public final e3.e3_2 textStyle;
    public final long width;
    public final long height;

    public FramedContentLambda(o1.g_2 state, pp.p_2 header, pp.p_2 footer, e3.e3_2 textStyle, long width, long height, int changedBits) {
        this.state = state;
        this.header = header;
        this.footer = footer;
        this.textStyle = textStyle;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        g1.p_2 $composer2 = (g1.p_2) $composer;
        ((Number) changed).intValue();
        // The bit word is the constant 1 run through g1.d3_2.b, so it is the same on every call
        // however the lambda was built.
        int it = g1.d3_2.b(1);
        FramedContentKt.framedContent(this.state, this.header, this.footer, this.textStyle, this.width, this.height, $composer2, it);
        return ap.d0_2.a;
    }
}
