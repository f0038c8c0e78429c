/*
 * Carries all fourteen arguments of ScreenKt.scaffoldContent, plus two bit words, so that the
 * scaffold can be composed again. The arguments are the content slots, the enabled flag, the
 * layout, the info, the dismiss callback, the scroll state, the footer and the insets. Invoking it
 * checks that $changed is a Number and then calls scaffoldContent with the composer it receives.
 */
package app.compose;

import e1.q0_2$b;

public final class ScaffoldContentLambda implements pp.p_2 {
    public final pp.p_2 topBar;
    public final pp.q_2 bottomBar;
    public final pp.p_2 fab;
    public final pp.p_2 drawer;
    public final pp.p_2 snackbar;
    public final pp.p_2 sheet;
    public final pp.p_2 body;
    public final boolean enabled;
    public final ScaffoldStyles.Layout layout;
    public final q0_2$b info;
    public final pp.l onDismiss;
    public final o1.g_2 scrollState;
    public final pp.p_2 footer;
    public final f0.i2_2 insets;
    public final int changedBits;
    public final int changedBits2;

    public ScaffoldContentLambda(pp.p_2 topBar, pp.q_2 bottomBar, pp.p_2 fab, pp.p_2 drawer, pp.p_2 snackbar, pp.p_2 sheet, pp.p_2 body, boolean enabled, ScaffoldStyles.Layout layout, q0_2$b info, pp.l onDismiss, o1.g_2 scrollState, pp.p_2 footer, f0.i2_2 insets, int changedBits, int changedBits2) {
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.fab = fab;
        this.drawer = drawer;
        this.snackbar = snackbar;
        this.sheet = sheet;
        this.body = body;
        this.enabled = enabled;
        this.layout = layout;
        this.info = info;
        this.onDismiss = onDismiss;
        this.scrollState = scrollState;
        this.footer = footer;
        this.insets = insets;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The first word has its lowest bit forced on before g1.d3_2.b; a stored 10 becomes 11.
        int i = changedBits | 1;
        g1.p_2 $composer2 = (g1.p_2) $composer;
        ((Number) $changed).intValue();
        int i$default = g1.d3_2.b(i);
        // The second word goes through g1.d3_2.b unchanged.
        int i2 = g1.d3_2.b(this.changedBits2);
        // Unlike the three-word lambdas in this package, this call takes only two bit words, and
        // the argument order must match scaffoldContent.
        ScreenKt.scaffoldContent(this.topBar, this.bottomBar, this.fab, this.drawer, this.snackbar, this.sheet, this.body, this.enabled, this.layout, this.info, this.onDismiss, this.scrollState, this.footer, this.insets, $composer2, i$default, i2);
        return ap.d0_2.a;
    }
}
