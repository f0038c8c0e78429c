/*
 * Calls SheetKt.sheetState again with the captured sheet data, state reference, options and
 * content, using the composer passed to invoke.
 */
package app.compose;

public final class SheetStateLambda implements pp.p_2 {
    public final SheetData state;
    public final SheetStateRef sheetState;
    public final SheetOptions options;
    public final pp.p_2 content;

    public SheetStateLambda(SheetData state, SheetStateRef sheetState, SheetOptions options, pp.p_2 content, int changedBits) {
        this.state = state;
        this.sheetState = sheetState;
        this.options = options;
        this.content = content;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        g1.p_2 $composer2 = (g1.p_2) $composer;
        ((Number) $changed).intValue();
        // The bit word is a fixed 7 run through g1.d3_2.b, so it is the same on every call
        // whatever bits the lambda was built with.
        int i$default = g1.d3_2.b(7);
        SheetKt.sheetState(this.state, this.sheetState, this.options, this.content, $composer2, i$default);
        return ap.d0_2.a;
    }
}
