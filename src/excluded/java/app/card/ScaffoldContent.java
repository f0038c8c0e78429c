/*
 * Builds a modifier from the stored height and the optional e3_2 shape, plus a measure policy
 * spaced by IndicatorKt.spacing. It sets both on a node created or reused through the composer,
 * then runs the stored content with z_2.a and flags 6 before composer.K is called.
 */
package app.card;

import androidx.compose.ui.node.e_2$a;

import ap.d0_2;

import b2.n1_2;

import e3.y1_2;

import f0.e3_2;
import f0.g2_2;
import f0.j3_2;
import f0.z_2;

import g1.u2_2;

public final class ScaffoldContent implements pp.p_2 {
    public final e3_2 end;
    public final float modifier;
    public final o1.g_2 paddingValues;

    /**
     * Fields are assigned by position: end holds shape, modifier holds height and paddingValues
     * holds content.
     */
    public ScaffoldContent(e3_2 shape, float height, o1.g_2 content) {
        this.end = shape;
        this.modifier = height;
        this.paddingValues = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g1.p_2 composer = (g1.p_2) obj;
        int changedFlags = ((Number) obj2).intValue();
        Integer scopeFlags = 6;
        // Same gate as the icon lambda: when the low two flag bits equal 2 the second argument is
        // false, and if D rejects, only composer.w() runs.
        if (composer.D(changedFlags & 1, (changedFlags & 3) != 2)) {
            u1.i_2.a_2 base = u1.i_2.a_2.b;
            e3_2 shape = this.end;
            float height = this.modifier;
            u1.i_2 boxModifier;
            sized: {
                if (shape != null) {
                    u1.i_2 filled = j3_2.a(androidx.compose.foundation.layout.b_2.b(base, 1.0F), shape);
                    float spacing = ScaffoldKt.spacing;
                    boxModifier = b3.t_2.a(g2_2.g(androidx.compose.foundation.layout.b_2.p(filled, 0.0F, 2), 0.0F, height, 1), false,
                            new y1_2(2));
                    // The shaped chain is kept only when b3.t_2.a returns non-null; a null shape
                    // or a null result drops to the unshaped chain below, which uses the same
                    // height.
                    if (boxModifier != null) {
                        break sized;
                    }
                }
                // Fallback without the shape applied
                u1.i_2 filled = androidx.compose.foundation.layout.b_2.b(base, 1.0F);
                float spacing = ScaffoldKt.spacing;
                boxModifier = b3.t_2.a(g2_2.g(androidx.compose.foundation.layout.b_2.p(filled, 0.0F, 2), 0.0F, height, 1), false,
                        new y1_2(2));
            }
            f0.b_2.e_2 arrangement = f0.b_2.a;
            f0.x_2 measurePolicy = f0.v_2.a(f0.b_2.g(IndicatorKt.spacing), u1.c_2.a_2.n, composer, 54);
            int hashCode = Long.hashCode(composer.x());
            u2_2 localMap = composer.B();
            u1.i_2 materialized = u1.h_2.c(composer, boxModifier);
            t2.e_2.m.getClass();
            e_2$a constructor = t2.e_2.a_2.b_4;
            // When composer.v() is null, as.d_2.d() is called and throw null raises a
            // NullPointerException, so nothing below runs.
            if (composer.v() == null) {
                as.d_2.d();
                throw null;
            }
            composer.s();
            // composer.n() picks between creating the node with constructor and the C() path; the
            // n1_2 writes below run in both cases.
            if (composer.n()) {
                composer.u(constructor);
            } else {
                composer.C();
            }
            n1_2.i(composer, measurePolicy, t2.e_2.a_2.f_4);
            n1_2.i(composer, localMap, t2.e_2.a_2.e_4);
            n1_2.g(composer, hashCode, t2.e_2.a_2.g);
            n1_2.h(composer, t2.e_2.a_2.h);
            n1_2.i(composer, materialized, t2.e_2.a_2.d_4);
            composer.M(-1413134601);
            composer.E();
            this.paddingValues.g(z_2.a, composer, scopeFlags);
            composer.K();
        } else {
            composer.w();
        }
        return d0_2.a;
    }
}
