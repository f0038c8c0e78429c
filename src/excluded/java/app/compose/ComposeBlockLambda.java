/*
 * Re-invokes ComponentsKt.composeBlock with the captured style and content, passing the stored
 * changedBits with its lowest bit set and run through g1.d3_2.b; the incoming $changed is only
 * unboxed, so it must be a non-null Number.
 */
package app.compose;

public final class ComposeBlockLambda implements pp.p_2 {
    public final e3.e3_2 textStyle;
    public final pp.p_2 content;
    public final int changedBits;

    public ComposeBlockLambda(e3.e3_2 textStyle, pp.p_2 content, int changedBits) {
        this.textStyle = textStyle;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        int i = changedBits | 1;
        g1.p_2 $composer2 = (g1.p_2) $composer;
        ((Number) $changed).intValue();
        int i$default = g1.d3_2.b(i);
        ComponentsKt.composeBlock(this.textStyle, this.content, $composer2, i$default);
        return ap.d0_2.a;
    }
}
