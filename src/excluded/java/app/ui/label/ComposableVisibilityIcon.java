/*
 * Reads the Boolean in the visible state, picks one of two vector images and passes it to
 * c1.e1_2.b with a modifier chain built from g2_2.i, padded by contentPadding and made clickable
 * with a SwitchLambda over that same state. The image for true is kept in z0.g_2.a and the one for
 * false in z0.h_2.a, so any other code that reads those fields sees the same objects. The body
 * runs only when composer.D returns true; otherwise composer.w is called, and ap.d0_2.a is
 * returned in both cases.
 */
package app.ui.label;

import b2.c0_2;
import b2.m1_2;
import com.quadavex.ssom.networking.SwitchLambda;
import f0.g2_2;
import g1.x1_2;
import g2.d_2;
import g2.e_2;
import g2.n_2;

public final class ComposableVisibilityIcon implements pp.p_2 {
    public final x1_2 visible;
    public final float contentPadding;

    /**
     * Arguments arrive as contentPadding and then visible, the reverse of the field order.
     */
    public ComposableVisibilityIcon(float contentPadding, x1_2 visible)
    {
        this.visible = visible;
        this.contentPadding = contentPadding;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj)
    {
        g1.p_2 composer = (g1.p_2) composerObj;
        int changed = (Integer) changedObj;
        // Example: changed 6 has low bits binary 10, giving false; changed 7 gives true.
        boolean needsCompose = (changed & 3) != 2;

        if (composer.D(changed & 1, needsCompose))
        {
            // The icon vectors are built once and cached on first use.
            d_2 visibilityIcon;
            // visible must hold a Boolean: any other type throws ClassCastException, and null
            // throws NullPointerException on unboxing.
            if ((Boolean) visible.getValue())
            {
                visibilityIcon = z0.g_2.a;
                if (visibilityIcon == null)
                {
                    // The builder is given the name Filled.Visibility and 24.0f for each of its
                    // four size arguments; the fill below uses c0_2.b.
                    d_2.a_2 builder = new d_2.a_2("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);

                    int defaultFillType = n_2.a;
                    m1_2 visibleFill = new m1_2(c0_2.b);

                    // The shape is three groups of calls, each opened by path.g and closed by
                    // path.a(); the list they collect in path.a is handed to the builder below.
                    e_2 path = new e_2();
                    path.g(12.0f, 4.5f);
                    path.b(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f);
                    path.c(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                    path.i(9.27f, -3.11f, 11.0f, -7.5f);
                    path.c(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                    path.a();
                    path.g(12.0f, 17.0f);
                    path.c(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                    path.i(2.24f, -5.0f, 5.0f, -5.0f);
                    path.i(5.0f, 2.24f, 5.0f, 5.0f);
                    path.i(-2.24f, 5.0f, -5.0f, 5.0f);
                    path.a();
                    path.g(12.0f, 9.0f);
                    path.c(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                    path.i(1.34f, 3.0f, 3.0f, 3.0f);
                    path.i(3.0f, -1.34f, 3.0f, -3.0f);
                    path.i(-1.34f, -3.0f, -3.0f, -3.0f);
                    path.a();

                    // d_2.a_2.a adds the collected path.a with visibleFill to the builder, and
                    // builder.b() produces the image that is then stored.
                    d_2.a_2.a(builder, path.a, visibleFill);
                    visibilityIcon = builder.b();
                    z0.g_2.a = visibilityIcon;
                }
            } else
            {
                visibilityIcon = z0.h_2.a;
                if (visibilityIcon == null)
                {
                    // Same steps as above, with the name Filled.VisibilityOff and a path of four
                    // groups of calls.
                    d_2.a_2 builder = new d_2.a_2("Filled.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);

                    int defaultFillType = n_2.a;
                    m1_2 visibilityOffFill = new m1_2(c0_2.b);

                    e_2 path = new e_2();
                    path.g(12.0f, 7.0f);
                    path.c(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f);
                    path.c(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f);
                    path.f(2.92f, 2.92f);
                    path.c(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f);
                    path.c(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                    path.c(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f);
                    path.f(2.16f, 2.16f);
                    path.b(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f);
                    path.a();
                    path.g(2.0f, 4.27f);
                    path.f(2.28f, 2.28f);
                    path.f(0.46f, 0.46f);
                    path.b(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f);
                    path.c(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                    path.c(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f);
                    path.f(0.42f, 0.42f);
                    path.e(19.73f, 22.0f);
                    path.e(21.0f, 20.73f);
                    path.e(3.27f, 3.0f);
                    path.e(2.0f, 4.27f);
                    path.a();
                    path.g(7.53f, 9.8f);
                    path.f(1.55f, 1.55f);
                    path.c(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                    path.c(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                    path.c(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f);
                    path.f(1.55f, 1.55f);
                    path.c(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f);
                    path.c(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                    path.c(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f);
                    path.a();
                    path.g(11.84f, 9.02f);
                    path.f(3.15f, 3.15f);
                    path.f(0.02f, -0.16f);
                    path.c(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                    path.f(-0.17f, 0.01f);
                    path.a();

                    d_2.a_2.a(builder, path.a, visibilityOffFill);
                    visibilityIcon = builder.b();
                    z0.h_2.a = visibilityIcon;
                }
            }

            // The chain starts from u1.i_2.a_2.b, is adjusted by g2_2.i with a fixed 8, and is
            // then padded by contentPadding through b_2.k.
            u1.i_2 iconModifier = g2_2.i(u1.i_2.a_2.b, 0.0f, 0.0f, 8, 0.0f, 11);
            u1.i_2 paddedModifier = androidx.compose.foundation.layout.b_2.k(iconModifier, contentPadding);

            // When composer.h() returns the value g1.p_2.a_2.a, a new SwitchLambda over visible is
            // created and given to composer.F; any other object it returns is used as the click
            // action as is.
            Object onClickLambda = composer.h();
            if (onClickLambda == g1.p_2.a_2.a)
            {
                onClickLambda = new SwitchLambda(1, visible);
                composer.F(onClickLambda);
            }

            // The action is cast to pp.a_2, so whatever composer.h() returned must implement it.
            u1.i_2 clickableModifier = androidx.compose.foundation.b_2.c(paddedModifier, false, null, (pp.a_2) onClickLambda, 15);
            // The chosen image, a null second argument and the clickable chain go to c1.e1_2.b.
            c1.e1_2.b(visibilityIcon, null, clickableModifier, 0L, composer, 48, 8);
        } else
        {
            composer.w();
        }

        return ap.d0_2.a;
    }
}
