/*
 * Draws the inside of a label from a LabelSpec. A TextSpec with no icons shows only its text. A
 * TextSpec with icons shows a row: optional leading icon, then the text, then an optional trailing
 * icon. An IconSpec shows one icon. Any other spec type throws. Whenever a tint is not set on the
 * spec, colors fall back to the selection-dependent content color from the LabelColors defaults.
 * Each M call is matched by an E call, and the row's children sit between s() and K().
 */
package app.ui.label;

import androidx.compose.ui.node.e_2$a;

import f0.g2_2;
import f0.p2_2;
import f0.r2_2;

import g1.u2_2;

public final class BadgeContent implements pp.p_2 {
    public final LabelColors $colors;
    public final LabelSpec $content;
    public final boolean $selected;
    public final DiscoverUiState $type;

    /**
     * The constructor takes the state before the colors, but fields are set in a different order;
     * only the parameter names tie values to fields.
     */
    public BadgeContent(LabelSpec labelSpec, DiscoverUiState discoverUiState, LabelColors labelColors, boolean z) {
        this.$content = labelSpec;
        this.$colors = labelColors;
        this.$selected = z;
        this.$type = discoverUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Read once here so every fallback color below comes from the same defaults object.
        ContentColors contentColors = this.$colors.defaults;
        g1.p_2 composer = (g1.p_2) obj;
        int intValue = (Integer) obj2;
        // 6 is the flag value passed when the text slot is run; 0 is the flag value passed to
        // every fallback color lookup.
        Integer textChanged = 6;
        Integer noChanges = 0;
        // The body runs only when D returns true. D gets bit 1 of the flags and whether the low
        // two bits differ from 2, so flags 2 give (0, false) and flags 3 give (1, true). Otherwise
        // w is called.
        if (composer.D(intValue & 1, (intValue & 3) != 2)) {
            LabelSpec labelSpec = this.$content;
            // Only TextSpec and IconSpec are handled; any other subtype reaches the throwing
            // branch further down.
            boolean isText = labelSpec instanceof LabelSpec.TextSpec;
            u1.i_2.a_2 companion = u1.i_2.a_2.b;
            boolean selected = this.$selected;
            DiscoverUiState discoverUiState = this.$type;
            if (isText) {
                composer.M(1663249845);
                // The text slot wraps a LabelTextContent for the same spec. Each text path runs it
                // exactly once, with flag 6.
                o1.g_2 textContent = o1.h_2.b(1183017406, new LabelTextContent(labelSpec), composer);
                LabelSpec.TextSpec textSpec = (LabelSpec.TextSpec) labelSpec;
                Number number = textSpec.trailingIcon;
                Number number3 = textSpec.leadingIcon;
                // The branch depends only on whether the two icon fields are null: a spec with
                // just a leading icon still takes the row path and leaves the trailing-icon group
                // empty.
                if (number3 == null && number == null) {
                    // Plain text without an icon row
                    composer.M(1666573975);
                    textContent.invoke(composer, textChanged);
                    composer.E();
                } else {
                    // Row of optional leading icon, text and optional trailing icon
                    composer.M(1664542700);
                    r2_2 measurePolicy = p2_2.a(f0.b_2.a, u1.c_2.a_2.k, composer, 48);
                    // Long.hashCode folds the 64-bit value to an int by XOR-ing its high and low
                    // halves.
                    int compositeKeyHash = Long.hashCode(composer.x());
                    u2_2 compositionLocalMap = composer.B();
                    u1.i_2 materializeModifier = u1.h_2.c(composer, companion);
                    e_2$a constructor = t2.e_2.a_2.b_4;
                    // If v() returns null, d() is called, and if it returns, throw null raises a
                    // NullPointerException, so the row is never built.
                    if (composer.v() == null) {
                        as.d_2.d();
                        throw null;
                    }
                    composer.s();
                    // The n() result decides between u(constructor) and C() before the five n1_2
                    // calls write measure policy, locals, hash and modifier.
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
                    // A missing leading icon still opens and closes its own empty group, so both
                    // outcomes leave the group count balanced.
                    if (number3 == null) {
                        composer.M(91340432);
                        composer.E();
                    } else {
                        composer.M(91340433);
                        f2.a_2 painterResource = z2.b_2.a(number3.intValue(), composer, 0);
                        // The leading icon is tinted with the spec's text color; only the trailing
                        // icon has a separate tint field.
                        b2.c0_2 textColor = textSpec.textColor;
                        if (textColor == null) {
                            composer.M(637461716);
                            // Used only when the spec gives no color; the result is cast to
                            // b2.c0_2, so the lookup must return that type or null.
                            textColor = (b2.c0_2) contentColors.contentColor.g(selected, composer, noChanges);
                        } else {
                            composer.M(637460321);
                        }
                        composer.E();
                        // If both the spec color and the lookup are null, the constant b2.c0_2.j
                        // is used.
                        long jInvoke = textColor != null ? textColor.a : b2.c0_2.j;
                        // The leading icon puts iconSpacing in the third float slot with mask 11,
                        // while the trailing icon puts it in the first slot with mask 14; both are
                        // then sized to iconSize.
                        c1.e1_2.a(painterResource, null,
                                androidx.compose.foundation.layout.b_2.k(g2_2.i(companion, 0.0F, 0.0F, discoverUiState.iconSpacing, 0.0F, 11), discoverUiState.iconSize),
                                jInvoke, composer, 56, 0);
                        composer.E();
                    }
                    textContent.invoke(composer, textChanged);
                    // The null case opens group 92287885 without closing it here; the E after this
                    // if/else closes whichever trailing group was opened.
                    if (number == null) {
                        composer.M(92287885);
                    } else {
                        composer.M(92287886);
                        f2.a_2 painterResource2 = z2.b_2.a(number.intValue(), composer, 0);
                        b2.c0_2 trailingIconTint = textSpec.trailingIconTint;
                        if (trailingIconTint == null) {
                            composer.M(-1396487203);
                            trailingIconTint = (b2.c0_2) contentColors.contentColor.g(selected, composer, noChanges);
                        } else {
                            composer.M(-1396488629);
                        }
                        composer.E();
                        long jInvoke2 = trailingIconTint != null ? trailingIconTint.a : b2.c0_2.j;
                        c1.e1_2.a(painterResource2, null,
                                androidx.compose.foundation.layout.b_2.k(g2_2.i(companion, discoverUiState.iconSpacing, 0.0F, 0.0F, 0.0F, 14), discoverUiState.iconSize),
                                jInvoke2, composer, 56, 0);
                    }
                    composer.E();
                    // K closes the s() opened before the row's children, and the next E closes the
                    // row group 1664542700.
                    composer.K();
                    composer.E();
                }
                composer.E();
            } else {
                // Reached only for a spec that is neither TextSpec nor IconSpec; its group is
                // closed before the ap.k_2 exception is thrown.
                if (!(labelSpec instanceof LabelSpec.IconSpec)) {
                    composer.M(330746273);
                    composer.E();
                    throw new ap.k_2();
                }
                composer.M(1666748040);
                LabelSpec.IconSpec iconSpec = (LabelSpec.IconSpec) labelSpec;
                f2.a_2 painterResource3 = z2.b_2.a(iconSpec.icon, composer, 0);
                composer.M(330866645);
                // An IconSpec has no tint of its own, so the icon always uses the
                // selection-dependent content color.
                b2.c0_2 iconColor = (b2.c0_2) contentColors.contentColor.g(selected, composer, noChanges);
                composer.E();
                long jInvoke3 = iconColor != null ? iconColor.a : b2.c0_2.j;
                // A non-null iconSizeOverride replaces the state's iconSize, for example an
                // override holding 24 makes the icon 24 regardless of discoverUiState.
                q3.f_2 iconSizeOverride = iconSpec.iconSizeOverride;
                c1.e1_2.a(painterResource3, null,
                        androidx.compose.foundation.layout.b_2.k(companion, iconSizeOverride != null ? iconSizeOverride.n : discoverUiState.iconSize),
                        jInvoke3, composer, 56, 0);
                composer.E();
            }
        } else {
            composer.w();
        }
        return ap.d0_2.a;
    }
}
