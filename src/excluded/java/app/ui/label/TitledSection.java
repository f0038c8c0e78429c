/*
 * Lays out a section from two slots. With a non-null title it builds a column: the header slot
 * runs with u1.i_2.a_2.b, then the body slot runs with the title. With a null title only the
 * header slot runs, and it receives the stored modifier itself; the body slot is skipped. The
 * stored modifier decorates the column only in the titled case.
 */
package app.ui.label;

import androidx.compose.ui.node.e_2$a;

import g1.u2_2;

public final class TitledSection implements pp.p_2 {
    public final o1.g_2 $bodySlot;
    public final o1.g_2 $headerSlot;
    public final u1.i_2 $modifier;
    public final String $title;

    public TitledSection(String str, u1.i_2 modifier, o1.g_2 composableFunction, o1.g_2 composableFunction2) {
        this.$title = str;
        this.$modifier = modifier;
        this.$headerSlot = composableFunction;
        this.$bodySlot = composableFunction2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g1.p_2 composer = (g1.p_2) obj;
        int intValue = (Integer) obj2;
        // 48 is the flag value for the body slot in the titled case and for the header slot in the
        // untitled case; the titled header gets 54.
        Integer slotChanged = 48;
        // D gets bit 1 of the flags and whether the low two bits differ from 2; when it returns
        // false, w is called instead.
        if (composer.D(intValue & 1, (intValue & 3) != 2)) {
            String str = this.$title;
            u1.i_2 modifier = this.$modifier;
            o1.g_2 composableFunction = this.$headerSlot;
            if (str != null) {
                // Column with the header slot above the titled body slot
                composer.M(-49197456);
                f0.x_2 measurePolicy = f0.v_2.a(f0.b_2.b, u1.c_2.a_2.m, composer, 0);
                int compositeKeyHash = Long.hashCode(composer.x());
                u2_2 compositionLocalMap = composer.B();
                u1.i_2 materializeModifier = u1.h_2.c(composer, modifier);
                e_2$a constructor = t2.e_2.a_2.b_4;
                // If v() returns null, d() runs and throw null raises a NullPointerException
                // before any child is added.
                if (composer.v() == null) {
                    as.d_2.d();
                    throw null;
                }
                composer.s();
                if (composer.n()) {
                    composer.u(constructor);
                } else {
                    composer.C();
                }
                b2.n1_2.i(composer, measurePolicy, t2.e_2.a_2.f_4);
                b2.n1_2.i(composer, compositionLocalMap, t2.e_2.a_2.e_4);
                b2.n1_2.g(composer, compositeKeyHash, t2.e_2.a_2.g);
                b2.n1_2.h(composer, t2.e_2.a_2.h);
                b2.n1_2.i(composer, materializeModifier, t2.e_2.a_2.d_4);
                Integer headerChanged = 54;
                // In the column the header gets u1.i_2.a_2.b rather than the stored modifier,
                // because the stored one already went into the column's materialized modifier.
                composableFunction.g(u1.i_2.a_2.b, composer, headerChanged);
                this.$bodySlot.g(str, composer, slotChanged);
                // K closes the s() opened before the children, and E closes group -49197456.
                composer.K();
                composer.E();
            } else {
                composer.M(-49023918);
                // Without a title the header alone is shown and receives the caller's modifier
                // directly.
                composableFunction.g(modifier, composer, slotChanged);
                composer.E();
            }
        } else {
            composer.w();
        }
        return ap.d0_2.a;
    }
}
