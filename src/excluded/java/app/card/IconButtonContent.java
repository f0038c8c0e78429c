/*
 * Draws an icon, taking the stored g2.d_2 painter first and, when that is null, a painter resolved
 * from iconRes through z2.b_2.a; with neither set, no e1_2 call runs. A non-null onClick wraps the
 * icon modifier through EventsCutterKt.clickableSingle, using an action object that is read with
 * composer.h and stored with composer.F.
 */
package app.card;

import ap.d0_2;

import app.compose.ClickAction;
import app.compose2.EventsCutterKt;

import app.compose.e1_2;

import g1.p_2$a_2$a;

public final class IconButtonContent implements pp.p_2 {
    public final pp.a_2 onClick;
    public final g2.d_2 modifier;
    public final long color;
    public final Integer iconRes;

    public IconButtonContent(g2.d_2 modifier, pp.a_2 onClick, long color, Integer iconRes) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.color = color;
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g1.p_2 composer = (g1.p_2) obj;
        int changedFlags = ((Number) obj2).intValue();
        // The body runs only when composer.D accepts bit 0 and whether the low two bits differ
        // from 2; for flags 6 that second value is false (6 & 3 = 2), and for 7 it is true.
        // Otherwise only composer.w() runs.
        if (composer.D(changedFlags & 1, (changedFlags & 3) != 2)) {
            u1.i_2 iconModifier = u1.i_2.a_2.b;
            g2.d_2 painter = this.modifier;
            pp.a_2 onClick = this.onClick;
            long tint = this.color;
            p_2$a_2$a empty = g1.p_2.a_2.a;
            if (painter != null) {
                // Each composer.M in a branch is paired with a composer.E before the branch ends,
                // and the integer keys differ per branch; moving code must keep them balanced.
                composer.M(-1109016074);
                composer.M(102779570);
                if (onClick != null) {
                    boolean changed = composer.L(onClick);
                    Object remembered = composer.h();
                    // A new CallbackAction(0, onClick) replaces the stored one only when L reports
                    // onClick changed or composer.h() returns the empty value; otherwise the
                    // earlier object is reused.
                    if (changed || remembered == empty) {
                        remembered = new CallbackAction(0, onClick);
                        composer.F(remembered);
                    }
                    iconModifier = EventsCutterKt.clickableSingle(15, (pp.a_2) remembered, iconModifier);
                }
                composer.E();
                e1_2.b(painter, null, iconModifier, tint, composer, 0, 0);
                composer.E();
            } else {
                Integer iconRes = this.iconRes;
                if (iconRes != null) {
                    composer.M(-1108577827);
                    f2.a_2 iconPainter = z2.b_2.a(iconRes, composer, 0);
                    composer.M(102794482);
                    if (onClick != null) {
                        boolean changed = composer.L(onClick);
                        Object remembered = composer.h();
                        if (changed || remembered == empty) {
                            // This branch wraps onClick in ClickAction kind 2 instead of
                            // CallbackAction, with the same reuse rule.
                            remembered = new ClickAction(2, onClick);
                            composer.F(remembered);
                        }
                        iconModifier = EventsCutterKt.clickableSingle(15, (pp.a_2) remembered, iconModifier);
                    }
                    composer.E();
                    e1_2.a(iconPainter, null, iconModifier, tint, composer, 8, 0);
                } else {
                    composer.M(-1114632530);
                }
                composer.E();
            }
        } else {
            composer.w();
        }
        return d0_2.a;
    }
}
