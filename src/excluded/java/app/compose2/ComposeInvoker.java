/*
 * Adapts a stored target into a two-argument callback whose branch is fixed by kind. Kind 0 passes
 * a g_2 function to ComposePreview.showScreenPreview, and any other value passes a
 * ChangePasswordViewModel to ChangePasswordScreenKt.changePasswordScreen. Each branch hands on the
 * composer from the first argument and returns d0_2.a.
 */
package app.compose2;

import ap.d0_2;

import app.ui.changepassword.ChangePasswordScreenKt;
import app.ui.changepassword.ChangePasswordViewModel;

import g1.d3_2;
import g1.p_2;

import o1.g_2;

public final class ComposeInvoker implements pp.p_2 {
    public final int kind;
    public final Object target;

    /**
     * The first argument is discarded; only kind and target reach invoke.
     */
    public ComposeInvoker(int ignored, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerValue, Object flags) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // target is cast to match kind, so a mismatched pair fails here with
                    // ClassCastException.
                    g_2 function = (g_2) target;
                    p_2 composer = (p_2) composerValue;
                    ((Integer) flags).getClass();
                    ComposePreview.showScreenPreview(function, composer, d3_2.b(7));
                    return d0_2.a;
                }
            default:
                {
                    ChangePasswordViewModel viewModel = (ChangePasswordViewModel) target;
                    p_2 composer = (p_2) composerValue;
                    ((Integer) flags).getClass();
                    ChangePasswordScreenKt.changePasswordScreen(viewModel, composer, d3_2.b(1));
                    return d0_2.a;
                }
        }
    }
}
