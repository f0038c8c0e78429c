/*
 * Builds a row of onboarding controls from the connection flag passed to g, combined with the
 * stored wifiOnly value and the Boolean in wifiState. Up to four sections appear, in this order: a
 * no-wifi warning column, a wifi-only checkbox, a play button and a file-count description. The
 * checkbox writes through WifiToggleHandler into the same wifiState that gates the warning and the
 * play button's enabled flag. Click handlers are read back with composer.h. They are replaced only
 * when composer.m or composer.L reports true for their input, or when the slot holds
 * Composer.Companion.a.
 */
package app.lobby.wifi;

import ap.Unit;

import b2.n1_2;

import app.compose.i6_2;

import com.google.protobuf.r1_2;

import e3.e3_2;

import f0.g2_2;
import f0.p2_2;
import f0.r2_2;

import g1.Composer;
import g1.MutableState;
import g1.u2_2;

import analytics2.Analytics;

import pp.Function0;
import pp.Function1;
import pp.q_2;

import app.ui.label.LabelComponents;
import app.ui.label.CheckboxKt;
import app.ui.label.LabelSpec;

import u1.Modifier;

public final class OnboardingDownloadContent implements q_2 {
    /**
     * When true, the checkbox and description sections are both skipped.
     */
    public final boolean wifiOnly;
    public final Analytics onDownload;
    public final Function1 onPlay;
    /**
     * Boxed as the only format argument of the description string.
     */
    public final int fileCount;
    /**
     * Holds the Boolean that is read for the warning test and the checkbox's checked state, and
     * written by WifiToggleHandler.
     */
    public final MutableState wifiState;

    public OnboardingDownloadContent(boolean wifiOnly, Analytics onDownload, Function1 onPlay, int fileCount, MutableState wifiState) {
        this.wifiOnly = wifiOnly;
        this.onDownload = onDownload;
        this.onPlay = onPlay;
        this.fileCount = fileCount;
        this.wifiState = wifiState;
    }

    @Override
    public final Object g(Object a, Object b, Object c) {
        boolean connected = ((Boolean) a).booleanValue();
        Composer composer = (Composer) b;
        int changed = ((Integer) c).intValue();

        // If neither bit 1 nor bit 2 is set, one of them is filled in from composer.d(connected):
        // 4 when it returns true, 2 otherwise. Bits that are already set are left as given.
        if ((changed & 6) == 0) {
            changed |= composer.d(connected) ? 4 : 2;
        }

        // Masking with 19 keeps bits 0, 1 and 4, so this is false only when bits 1 and 4 are set
        // and bit 0 is clear. For example, changed 18 gives 18 & 19 = 18 and so false, while 4
        // gives 4 and so true.
        boolean needsComposition = (changed & 19) != 18;
        int key = changed & 1;

        // When composer.D returns false, the whole body is skipped and only composer.w runs.
        if (composer.D(key, needsComposition)) {
            u1.e_2 vAlign = u1.c_2.a_2.h;

            f0.o_2 rowScope = f0.o_2.a;

            Modifier.Companion companion = Modifier.Companion.b;

            Modifier baseModifier = rowScope.a(companion, vAlign);

            f0.x_2 rowMeasure = f0.v_2.a(f0.b_2.b, u1.c_2.a_2.n, composer, 48);

            // Long.hashCode folds the long into an int by XORing its two halves, so
            // 0x0000000100000002 gives 3.
            int compositionKey = Long.hashCode(composer.x());

            u2_2 compositionLocals = composer.B();

            Modifier finalModifier = u1.h_2.c(composer, baseModifier);

            androidx.compose.ui.node.e_2.a factory = t2.e_2.a_2.b_4;

            // If composer.v() is null, as.d_2.d() is called, and should it return, throw null
            // raises a NullPointerException, so nothing below runs.
            if (composer.v() == null) {
                as.d_2.d();
                throw null;
            }

            composer.s();

            // Only one of composer.u(factory) and composer.C() runs, chosen by composer.n().
            if (composer.n()) {
                composer.u(factory);
            } else {
                composer.C();
            }

            // set1 to set5 are applied in this order here, and reused in the same order for the
            // nested column below.
            t2.e_2.a_2.c set1 = t2.e_2.a_2.f_4;
            n1_2.i(composer, rowMeasure, set1);

            t2.e_2.a_2.e set2 = t2.e_2.a_2.e_4;
            n1_2.i(composer, compositionLocals, set2);

            t2.e_2.a_2.b set3 = t2.e_2.a_2.g;
            n1_2.g(composer, Integer.valueOf(compositionKey), set3);

            t2.e_2.a_2.a set4 = t2.e_2.a_2.h;
            n1_2.h(composer, set4);

            t2.e_2.a_2.d set5 = t2.e_2.a_2.d_4;
            n1_2.i(composer, finalModifier, set5);

            // The Boolean in wifiState must be non-null: unboxing it in the warning test throws
            // otherwise.
            MutableState wifiState = this.wifiState;

            // The no-wifi warning shows while wifi-only is on and there is no connection
            boolean wifiMismatch = (Boolean) wifiState.getValue() && !connected;

            // Each branch makes exactly one composer.M call with its own key, and the else key
            // -1015756729 is shared by all three optional sections. composer.E follows on both
            // paths.
            if (wifiMismatch) {
                composer.M(-1012777288);

                r2_2 columnMeasure = p2_2.a(f0.b_2.a, u1.c_2.a_2.j, composer, 0);

                int ck2 = Long.hashCode(composer.x());

                u2_2 locals2 = composer.B();

                Modifier col2Modifier = u1.h_2.c(composer, companion);

                if (composer.v() == null) {
                    as.d_2.d();
                    throw null;
                }

                composer.s();

                if (composer.n()) {
                    composer.u(factory);
                } else {
                    composer.C();
                }

                n1_2.i(composer, columnMeasure, set1);
                n1_2.i(composer, locals2, set2);
                // In the column, the key, set3 and set4 go through a single i7.e0_2.a call, where
                // the row used separate n1_2.g and n1_2.h calls.
                i7.e0_2.a(ck2, composer, set3, composer, set4);
                n1_2.i(composer, col2Modifier, set5);

                int resId = com.quadavex.ssom.R.string.onboarding_no_wifi;
                String text = r1_2.c(composer, resId);

                long color1 = gl.b_2.V;

                // The text style is the E field of the value that composer.g returns for
                // unnamed.j_2.a, cast to unnamed.g_2.
                e3_2 bodyStyle = ((unnamed.g_2) composer.g(unnamed.j_2.a)).E;

                i6_2.b(
                        text,
                        null,
                        color1,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyStyle,
                        composer,
                        0,
                        0,
                        131066
                );

                // The column's s then u-or-C sequence ends with this composer.K, before the
                // branch's composer.E. The row's matching composer.K is the one after the last
                // composer.E.
                composer.K();
            } else {
                composer.M(-1015756729);
            }

            composer.E();

            boolean showCheckbox = wifiOnly;

            Object noOpAction = Composer.Companion.a;

            // The checkbox shows only when wifiOnly is false and there is no connection. With
            // wifiOnly true it never appears, whatever the connection.
            if (!showCheckbox && !connected) {
                composer.M(-1012344342);

                int resId = com.quadavex.ssom.R.string.update_alert_wifi_only;
                String label = r1_2.c(composer, resId);

                boolean isChecked = (Boolean) wifiState.getValue();

                long accentColor = gl.b_2.S;

                float density = c1.d0_2.a;
                long borderColor = gl.b_2.a;
                long bgColor1 = gl.b_2.p;
                long bgColor2 = gl.b_2.P;
                // The last two color arguments carry the same value, gl.b_2.P.
                long bgColor3 = bgColor2;

                c1.c0_2 checkboxColors = c1.d0_2.a(borderColor, bgColor1, bgColor2, bgColor3, composer);

                boolean invalidate = composer.m(onDownload);

                Object nextObj = composer.h();

                // When composer.m(onDownload) is true or the slot holds the sentinel, a new
                // handler is built and passed to composer.F. Otherwise the earlier one is reused.
                // Only onDownload is checked, so a reused handler writes to the wifiState it was
                // built with.
                boolean isMissing = invalidate || nextObj == noOpAction;

                if (isMissing) {
                    nextObj = new WifiToggleHandler(onDownload, wifiState);
                    composer.F(nextObj);
                }

                CheckboxKt.labeledCheckbox(
                        label,
                        isChecked,
                        (Function1) nextObj,
                        null,
                        null,
                        null,
                        accentColor,
                        null,
                        null,
                        checkboxColors,
                        composer,
                        0,
                        440
                );
            } else {
                composer.M(-1015756729);
            }

            composer.E();

            int playTextResId = com.quadavex.ssom.R.string.play_button_state_play;
            String playLabel = r1_2.c(composer, playTextResId);

            LabelSpec.TextSpec labelSpec = new LabelSpec.TextSpec(
                    playLabel,
                    null,
                    null,
                    null,
                    null,
                    62
            );

            int padR = 16;
            int padBottom = 7;
            Modifier playModifier = g2_2.i(companion, 0.0F, 0.0F, 0.0F, padR, padBottom);

            // The play button is disabled exactly while the no-wifi warning is shown.
            boolean enabled = !wifiMismatch;

            Function1 onPlay = this.onPlay;
            boolean playChanged = composer.L(onPlay);

            Object playHandler = composer.h();

            // This follows the same reuse rule as the checkbox handler, keyed on onPlay through
            // composer.L. A new handler is a DispatchAction of kind 0, which sends PressPlayButton
            // to onPlay.
            boolean playMissing = playChanged || playHandler == noOpAction;

            if (playMissing) {
                playHandler = new DispatchAction(0, onPlay);
                composer.F(playHandler);
            }

            LabelComponents.button(
                    labelSpec,
                    playModifier,
                    null,
                    null,
                    enabled,
                    false,
                    (Function0) playHandler,
                    composer,
                    48,
                    44
            );

            // The description appears whenever wifiOnly is false, connected or not, while the
            // checkbox also needs no connection.
            if (showCheckbox) {
                composer.M(-1015756729);
            } else {
                composer.M(-1010995315);

                padR = 20;
                padBottom = 7;
                Modifier infoModifier = g2_2.i(companion, 0.0F, 0.0F, 0.0F, padR, padBottom);

                // fileCount is boxed into a one-element argument array for r1_2.b, so 12 is passed
                // as Integer 12.
                Object fileCountBoxed = Integer.valueOf(fileCount);

                Object[] args = new Object[]{fileCountBoxed};

                int descResId = com.quadavex.ssom.R.string.download_files_description;
                String descText = r1_2.b(descResId, args, composer);

                e3_2 descStyle = ((unnamed.g_2) composer.g(unnamed.j_2.a)).E;

                long textColor = gl.b_2.S;

                i6_2.b(
                        descText,
                        infoModifier,
                        textColor,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        descStyle,
                        composer,
                        48,
                        0,
                        131064
                );
            }

            composer.E();
            composer.K();

            return Unit.INSTANCE;
        }

        composer.w();

        return Unit.INSTANCE;
    }
}
