/*
 * Calls ToggleKt.toggleBlock again with the captured enabled flag, shape, modifier, colours and
 * the two strokes, using the composer given to invoke. The incoming $changed is only unboxed, so
 * it must be a non-null Number.
 */
package app.compose;

public final class ToggleBlockLambda implements pp.p_2 {
    public final boolean enabled;
    public final d3.a_2 shape;
    public final u1.i_2 modifier;
    public final DiscoverUiState colors;
    public final d2.i_2 start;
    public final d2.i_2 end;
    public final int changedBits;

    public ToggleBlockLambda(boolean enabled, d3.a_2 shape, u1.i_2 modifier, DiscoverUiState colors, d2.i_2 start, d2.i_2 end, int changedBits) {
        this.enabled = enabled;
        this.shape = shape;
        this.modifier = modifier;
        this.colors = colors;
        this.start = start;
        this.end = end;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        // The stored word gets its lowest bit set before g1.d3_2.b; a stored 0 becomes 1.
        int it = changedBits | 1;
        g1.p_2 $composer2 = (g1.p_2) $composer;
        ((Number) changed).intValue();
        int it2 = g1.d3_2.b(it);
        ToggleKt.toggleBlock(this.enabled, this.shape, this.modifier, this.colors, this.start, this.end, $composer2, it2);
        return ap.d0_2.a;
    }
}
