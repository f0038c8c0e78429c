package app.language

import androidx.compose.foundation.layout.b_2
import b2.c0_2
import b2.m1_2
import b2.n1_2
import f0.g2_2
import g1.p_2
import g1.x1_2
import w.i0_2

class DeveloperOptionsHeader(
    val widthPx: Float,
    val isVisible: x1_2<Boolean>
) : Function3<i0_2, p_2, Int, Unit> {

    override fun invoke(scope: i0_2, composer: p_2, changed: Int) {
        val vAlignMiddle = u1.c_2.a_2.f
        val columnScope = f0.o_2.a
        val builders = u1.i_2.a_2.b

        val fillMod = b_2.d(b_2.n(columnScope.a(builders, vAlignMiddle), widthPx), 100f)

        val solidBg = c0_2.b(0.9f, c0_2.c)
        // s is shared by the shape corners and the padding below, so changing it changes both.
        val s = 8f
        // Two of the four corner values are s and two are zero.
        val shadowShape = m0.f_2.b(s, 0.0f, 0.0f, s, 6)

        // Rounded background, then padding (8)
        val aspectMod = g2_2.e(
            z.n_2.b(fillMod, solidBg, shadowShape),
            s
        )

        // Click handler, created once and kept by the composer
        var clickBack = composer.h()
        // The sentinel means nothing is stored yet. The lambda is stored once, so later calls
        // reuse the same instance.
        if (clickBack == p_2.a_2.a) {
            clickBack = { isVisible.value = true }
            composer.F(clickBack)
        }

        val clickableArgs = androidx.compose.foundation.b_2.c(
            aspectMod,
            false,
            null,
            clickBack as () -> Unit,
            15
        )

        val radius = 999f

        val maxWidthMod = en.f_2.e(clickableArgs, radius)

        // Box (Content)
        val contentAlignment = u1.c_2.a_2.a
        val measurePolicy = f0.j_2.d(contentAlignment, false)

        val radiusN = composer.x().hashCode()
        val cx = composer.B()
        val modeMod = u1.h_2.c(composer, maxWidthMod)

        val block = t2.e_2.a_2.b_4

        if (composer.v() == null) {
            `as`.d_2.d()
        }
        composer.s()

        if (composer.n()) {
            composer.u(block)
        } else {
            composer.C()
        }

        n1_2.i(composer, measurePolicy, t2.e_2.a_2.f_4)
        n1_2.i(composer, cx, t2.e_2.a_2.e_4)
        n1_2.g(composer, radiusN, t2.e_2.a_2.g)
        n1_2.h(composer, t2.e_2.a_2.h)
        n1_2.i(composer, modeMod, t2.e_2.a_2.d_4)

        val v2Align = c0_2.e

        var icon = z0.b_2.a

        // z0.b_2.a is a shared cache. The path is built on the first call only and reused by every
        // later call.
        if (icon == null) {
            // Filled.Build icon, built once and cached
            val builderIconBuilder = g2.d_2.a_2(
                "Filled.Build",
                24f,
                24f,
                24f,
                24f,
                0L,
                0,
                false,
                96
            )
            val pathBuilder = g2.e_2()
            // Coordinates lie within the 24 by 24 size given to the builder above.
            pathBuilder.g(22.7f, 19f)
            pathBuilder.f(-9.1f, -9.1f)
            pathBuilder.c(0.9f, -2.3f, 0.4f, -5.0f, -1.5f, -6.9f)
            pathBuilder.c(-2.0f, -2.0f, -5.0f, -2.4f, -7.4f, -1.3f)
            pathBuilder.e(9f, 6f)
            pathBuilder.e(6f, 9f)
            pathBuilder.e(1.6f, 4.7f)
            pathBuilder.b(0.4f, 7.1f, 0.9f, 10.1f, 2.9f, 12.1f)
            pathBuilder.c(1.9f, 1.9f, 4.6f, 2.4f, 6.9f, 1.5f)
            pathBuilder.f(9.1f, 9.1f)
            pathBuilder.c(0.4f, 0.4f, 1.0f, 0.4f, 1.4f, 0.0f)
            pathBuilder.f(2.3f, -2.3f)
            pathBuilder.c(0.5f, -0.4f, 0.5f, -1.1f, 0.1f, -1.4f)
            pathBuilder.a()

            val brush = m1_2(c0_2.b)

            g2.d_2.a_2.a(builderIconBuilder, pathBuilder.a, brush)

            val builtIcon = builderIconBuilder.b()
            z0.b_2.a = builtIcon
            icon = builtIcon
        }

        // Centered icon with padding (16)
        val centeredMod = columnScope.a(
            b_2.k(builders, 16f),
            u1.c_2.a_2.e
        )

        c1.e1_2.b(icon, "Developer Options", centeredMod, v2Align, composer, 3120, 0)

        // Matches the single composer.s() above. Every opened group needs exactly one K.
        composer.K()
    }
}
