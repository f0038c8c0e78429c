/*
 * Calls ToggleKt.headerContent again with the captured brush, click handler, padding strokes,
 * modifier, enabled flag and colours. It uses the composer passed to invoke and a bit word built
 * from the stored changedBits.
 */
package app.compose;

public final class HeaderContentLambda implements pp.p_2 {
    public final d3.a_2 brush;
    public final pp.a_2 onClick;
    public final d2.i_2 paddingStart;
    public final d2.i_2 paddingEnd;
    public final u1.i_2 modifier;
    public final boolean enabled;
    public final DiscoverUiState colors;
    public final int changedBits;

    public HeaderContentLambda(d3.a_2 brush, pp.a_2 onClick, d2.i_2 paddingStart, d2.i_2 paddingEnd, u1.i_2 modifier, boolean enabled, DiscoverUiState colors, int changedBits) {
        this.brush = brush;
        this.onClick = onClick;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        // The lowest bit is forced on before the word goes through g1.d3_2.b; a stored 0 becomes
        // 1.
        int it = changedBits | 1;
        g1.p_2 $composer2 = (g1.p_2) $composer;
        ((Number) changed).intValue();
        int it2 = g1.d3_2.b(it);
        ToggleKt.headerContent(this.brush, this.onClick, this.paddingStart, this.paddingEnd, this.modifier, this.enabled, this.colors, $composer2, it2);
        return ap.d0_2.a;
    }
}
