/*
 * Calls ToggleKt.toggleContent again with the captured enabled flag, change callback, modifier,
 * checked flag and colours, using the composer passed to invoke. The incoming changed value is
 * only unboxed, so it must be a non-null Number.
 */
package app.compose;

public final class ToggleContentLambda implements pp.p_2 {
    public final boolean enabled;
    public final pp.l onChange;
    public final u1.i_2 insets;
    public final boolean checked;
    public final DiscoverUiState colors;
    public final int changedBits;

    public ToggleContentLambda(boolean enabled, pp.l onChange, u1.i_2 insets, boolean checked, DiscoverUiState colors, int changedBits) {
        this.enabled = enabled;
        this.onChange = onChange;
        this.insets = insets;
        this.checked = checked;
        this.colors = colors;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        // The lowest bit is forced on before g1.d3_2.b; a stored 6 becomes 7.
        int it = changedBits | 1;
        g1.p_2 $composer2 = (g1.p_2) $composer;
        ((Number) changed).intValue();
        int it2 = g1.d3_2.b(it);
        ToggleKt.toggleContent(this.enabled, this.onChange, this.insets, this.checked, this.colors, $composer2, it2);
        return ap.d0_2.a;
    }
}
