/*
 * Wraps a block as a two-argument callback whose behaviour is fixed by the constructor used. The
 * g_2 constructor sets kind 0: the block runs with the composer only when composer.D accepts the
 * low flag bits, and otherwise composer.w is called. The a_2 constructor sets kind 1, which passes
 * the block to ChangePasswordScreenKt.showSuccessDialog.
 */
package app.compose2;

import ap.c_2;
import ap.d0_2;

import app.ui.changepassword.ChangePasswordScreenKt;

import g1.d3_2;
import g1.p_2;

import o1.g_2;

import pp.a_2;

public final class ComposeLambdaWrapper implements pp.p_2 {
    public final int kind;
    public final c_2 block;

    // The kind argument is ignored; this constructor always selects the second branch.
    public ComposeLambdaWrapper(int kind, a_2 block) {
        this.kind = 1;
        this.block = block;
    }

    @Override
    public final Object invoke(Object composerValue, Object flags) {
        int kind = this.kind;
        c_2 block = this.block;
        switch (kind) {
            case 0:
                {
                    g_2 function = (g_2) block;
                    p_2 composer = (p_2) composerValue;
                    int intValue = (Integer) flags;
                    // D gets bit 0 and whether bits 0 and 1 differ from 2: flags 2 gives D(0,
                    // false), flags 3 gives D(1, true).
                    if (composer.D(intValue & 1, (intValue & 3) != 2)) {
                        function.invoke(composer, 0);
                    } else {
                        composer.w();
                    }
                    return d0_2.a;
                }
            default:
                {
                    a_2 content = (a_2) block;
                    p_2 composer = (p_2) composerValue;
                    ((Integer) flags).getClass();
                    ChangePasswordScreenKt.showSuccessDialog(content, composer, d3_2.b(1));
                    return d0_2.a;
                }
        }
    }

    public ComposeLambdaWrapper(g_2 block) {
        this.kind = 0;
        this.block = block;
    }
}
