/*
 * Draws a popup as Compose content. When the group runs, it switches the hosting window to
 * edge-to-edge with its system bars hidden, emits a full-size layout node and shows
 * PelneFenLinkFooter's popup content with the stored texts. The click callback is a
 * SwitchSelectionAction kept in the Composer and rebuilt only when style, state or content change.
 * When the group does not run, the body is bypassed and composer.w is called.
 */
package app.dialogs;

import android.os.Build;
import android.view.View;
import android.view.Window;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.e_2$a;
import androidx.core.view.WindowInsetsCompat;
import ap.Unit;
import analytics2.Analytics;
import analytics2.ScreenEvent;
import app.pelnefen.PelneFenLinkFooter;
import app.theme3.DialogComposables;
import g1.Composer;
import pp.Function0;
import pp.Function2;
import r2.MeasurePolicy;
import u1.Alignment;
import u1.Modifier;

public final class StatusBarComposable implements Function2 {

    public final String title;

    public final String subtitle;

    public final String label;

    public final ScreenEvent.PopupScreen style;

    public final Analytics state;

    public final Function0 content;

    public StatusBarComposable(String title, String subtitle, String label, ScreenEvent.PopupScreen style, Analytics state, Function0 content) {

        this.title = title;

        this.subtitle = subtitle;

        this.label = label;

        this.style = style;

        this.state = state;

        this.content = content;

    }

    @Override
    public final Object invoke(Object context, Object position) {

        Composer composer = (Composer)context;

        // The second argument must be an Integer holding the changed bits; anything else fails
        // with ClassCastException.
        int flags = ((Integer)position).intValue();

        // The second test is false only when the low two bits equal 2. For example, flags 6 gives
        // false and flags 5 gives true.
        if(composer.D(flags & 1, (flags & 3) != 2)) {

            // findWindow can return null. In that case the window setup is skipped, but the layout
            // node and popup content are still emitted.
            Window window = DialogComposables.findWindow(composer);

            // Draw edge to edge and hide the system bars of the hosting window
            if(window != null) {

                androidx.core.view.n0_2.a(window, false);

                View decorView = window.getDecorView();

                androidx.core.view.u_2 decorViewController = new androidx.core.view.u_2(decorView);

                androidx.core.view.q0_2 insetsController;

                // API level 35 and above uses r0_2 and older levels use q0_2. Both are built from
                // the same window and decor-view wrapper.
                if(Build.VERSION.SDK_INT >= 35) {

                    insetsController = new androidx.core.view.r0_2(window, decorViewController);

                }

                else {

                    insetsController = new androidx.core.view.q0_2(window, decorViewController);

                }

                int systemBars = WindowInsetsCompat.Type.systemBars();

                // Bit 8 of the mask gets a separate call first and is then removed from the types
                // to hide. For example, a mask of 15 passes 7 to hide.
                if((systemBars & 8) != 0) {

                    insetsController.f.a.a();

                }

                int hiddenTypes = systemBars & ~8;

                insetsController.e.hide(hiddenTypes);

                insetsController.f();

            }

            // Full-size box holding the popup content
            FillElement fillModifier = androidx.compose.foundation.layout.b_2.c;

            MeasurePolicy measurePolicy = f0.j_2.d(Alignment.a_2.a, false);

            int compositeKeyHash = Long.hashCode(composer.x());

            g1.u2_2 localMap = composer.B();

            Modifier modifier = u1.h_2.c(composer, fillModifier);

            t2.e_2.m.getClass();

            e_2$a nodeConstructor = t2.e_2.a_2.b_4;

            if(composer.v() == null) {

                as.d_2.d();

                throw null;

            }

            composer.s();

            if(composer.n()) {

                composer.u(nodeConstructor);

            }

            else {

                composer.C();

            }

            b2.n1_2.i(composer, measurePolicy, t2.e_2.a_2.f_4);

            b2.n1_2.i(composer, localMap, t2.e_2.a_2.e_4);

            b2.n1_2.g(composer, compositeKeyHash, t2.e_2.a_2.g);

            b2.n1_2.h(composer, t2.e_2.a_2.h);

            b2.n1_2.i(composer, modifier, t2.e_2.a_2.d_4);

            // Using bitwise | instead of || runs every composer.m and composer.L check on each
            // pass, even after one returns true.
            boolean changed = composer.m(style) | composer.m(state);

            changed |= composer.L(content);

            Object remembered = composer.h();

            // A new action is built when an input changed or when the slot holds Composer.a_2.a.
            // Otherwise the remembered instance is reused, so onClick stays the same object across
            // passes.
            if(changed || (remembered == Composer.a_2.a)) {

                remembered = new SwitchSelectionAction(style, state, content);

                composer.F(remembered);

            }

            Function0 onClick = (Function0)remembered;

            PelneFenLinkFooter.showPopupContent(f0.o_2.a, title, subtitle, null, label, onClick, composer, 6, 4);

            composer.K();

            return Unit.INSTANCE;

        }

        composer.w();

        return Unit.INSTANCE;

    }

}
