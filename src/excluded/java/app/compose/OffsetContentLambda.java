/*
 * Calls OffsetContentKt.offsetContent again with the captured value, both offsets and the mapping,
 * using the composer given to invoke.
 */
package app.compose;

public final class OffsetContentLambda implements pp.p_2 {
    public final u1.i_2 text;
    public final long startOffset;
    public final long endOffset;
    public final pp.q_2 mapping;
    public final int changedBits;

    public OffsetContentLambda(u1.i_2 text, long startOffset, long endOffset, pp.q_2 mapping, int changedBits) {
        this.text = text;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.mapping = mapping;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The lowest bit is forced on before g1.d3_2.b; a stored 8 becomes 9.
        int it = changedBits | 1;
        g1.p_2 $composer2 = (g1.p_2) $composer;
        ((Number) $changed).intValue();
        int it2 = g1.d3_2.b(it);
        OffsetContentKt.offsetContent(this.text, this.startOffset, this.endOffset, this.mapping, $composer2, it2);
        return ap.d0_2.a;
    }
}
