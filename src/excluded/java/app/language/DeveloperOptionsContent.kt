package app.language

import androidx.compose.foundation.layout.b_2
import app.caltedor.ArrowRotationModifier
import b2.c0_2
import b2.n1_2
import com.quadavex.ssom.networking.EnvironmentConfig
import f0.g2_2
import f0.v2_2
import g1.p_2
import g1.u4_2
import g1.x1_2
import w.i0_2

class DeveloperOptionsContent(
    val widthPx: Float,
    val viewModel: EnvironmentAliasSource,
    val onEnvironmentSelected: (String) -> Unit,
    val options: Function3<Any?, p_2, Int, Unit>?,
    val showOptions: x1_2<Boolean>,
    currentConfig: x1_2<EnvironmentConfig>
) : Function3<i0_2, p_2, Int, Unit> {

    /**
     * Held only as u4_2. This class reads value but never assigns it.
     */
    val currentConfig: u4_2<EnvironmentConfig> = currentConfig

    override fun invoke(scope: i0_2, composer: p_2, changed: Int) {
        val radius = 12f

        val columnScope = f0.o_2.a
        val align9 = u1.c_2.a_2.f
        val mod1 = u1.i_2.a_2.b

        val maxWidthMod = b_2.n(
            columnScope.a(mod1, align9),
            widthPx
        )
        val fillMod = b_2.b(maxWidthMod, 1.0f)

        val deviceColor = c0_2.c
        val solidBg = c0_2.b(0.9f, deviceColor)
        // Two of the four corner values are radius and two are zero.
        val shadowShape = m0.f_2.b(radius, 0.0f, 0.0f, radius, 6)

        // Rounded background
        val panelMod1 = z.n_2.b(fillMod, solidBg, shadowShape)

        // Padding (16dp)
        val finalPaddingMod = g2_2.e(panelMod1, 16f)

        // Container Layout
        val vAlignMiddle = u1.c_2.a_2.a
        val policyMiddle = f0.j_2.d(vAlignMiddle, false)

        val composerRadius = composer.x()
        val radiusLong = composerRadius.hashCode()
        val cx = composer.B()
        // Container Modifier
        val m2 = u1.h_2.c(composer, finalPaddingMod)

        val block4 = t2.e_2.a_2.b_4
        if (composer.v() == null) {
            `as`.d_2.d()
        }
        composer.s()
        if (composer.n()) {
            composer.u(block4)
        } else {
            composer.C()
        }

        n1_2.i(composer, policyMiddle, t2.e_2.a_2.f_4)
        n1_2.i(composer, cx, t2.e_2.a_2.e_4)
        n1_2.g(composer, radiusLong, t2.e_2.a_2.g)
        n1_2.h(composer, t2.e_2.a_2.h)
        n1_2.i(composer, m2, t2.e_2.a_2.d_4)

        val boxScope = z.i2_2.a(composer)

        // Vertically scrollable column
        val m4 = cl.p_2.b(
            z.i2_2.b(b_2.c(mod1, 1.0f), boxScope, true),
            boxScope,
            0.0f, 0.0f, 14
        )

        val vAlignTop = u1.c_2.a_2.m
        val policyTop = f0.v_2.a(f0.b_2.b, vAlignTop, composer, 0)
        val pComposer = composer
        val pRadius = pComposer.x().hashCode()
        val pCx = pComposer.B()
        val pColumnMod = u1.h_2.c(pComposer, m4)

        if (pComposer.v() == null) {
            `as`.d_2.d()
        }
        pComposer.s()
        if (pComposer.n()) {
            pComposer.u(block4)
        } else {
            pComposer.C()
        }

        n1_2.i(pComposer, policyTop, t2.e_2.a_2.f_4)
        n1_2.i(pComposer, pCx, t2.e_2.a_2.e_4)

        // Takes the same pRadius and the same g and h keys that n1_2.g and n1_2.h take in the
        // outer container.
        i7.e0_2.a(pRadius, pComposer, t2.e_2.a_2.g, pComposer, t2.e_2.a_2.h)

        n1_2.i(pComposer, pColumnMod, t2.e_2.a_2.d_4)

        // Header (Title | Close)
        val middleMod = b_2.c(mod1, 1.0f)
        val vAlignMiddleCustom = u1.c_2.a_2.k
        val hAlignEnd = f0.b_2.e

        val midPolicy = f0.p2_2.a(hAlignEnd, vAlignMiddleCustom, pComposer, 54)
        val radiusCount = pComposer.x().hashCode()
        val cxMid = pComposer.B()
        val midRowMod = u1.h_2.c(pComposer, middleMod)

        if (pComposer.v() == null) {
            `as`.d_2.d()
        }
        pComposer.s()
        if (pComposer.n()) {
            pComposer.u(block4)
        } else {
            pComposer.C()
        }

        n1_2.i(pComposer, midPolicy, t2.e_2.a_2.f_4)
        n1_2.i(pComposer, cxMid, t2.e_2.a_2.e_4)

        i7.e0_2.a(radiusCount, pComposer, t2.e_2.a_2.g, pComposer, t2.e_2.a_2.h)

        n1_2.i(pComposer, midRowMod, t2.e_2.a_2.d_4)

        val typographyLocal = c1.k6_2.a
        val midTypo = (pComposer.g(typographyLocal) as c1.j6_2).h

        val primaryColor = c0_2.e

        c1.i6_2.b(
            "Developer Options", null, primaryColor, null, 0L, null, 0L, null, null, 0L, 0, false,
            0, 0, midTypo, pComposer, 390, 0, 131066
        )

        var m5 = pComposer.h()
        // Created once and remembered. It sets showOptions to false, the counterpart of the header
        // click that sets it to true.
        if (m5 == p_2.a_2.a) {
            m5 = { showOptions.value = false }
            pComposer.F(m5)
        }

        c1.a1_2.a(
            m5 as () -> Unit,
            b_2.k(mod1, 24f),
            false,
            null,
            null,
            DeveloperOptionsComposables.closeButtonContent,
            pComposer,
            1572918,
            60
        )

        // Closes the header row opened at pComposer.s(); the two outer groups close at the end.
        pComposer.K()

        v2_2.b(pComposer, b_2.d(mod1, 16f))

        c1.u0_2.a(null, 0.0f, c0_2.b(0.3f, primaryColor), pComposer, 384, 3)

        v2_2.b(pComposer, b_2.d(mod1, 8f))

        val appTypographyLocal = unnamed.AppThemeLocals.typography

        c1.i6_2.b(
            "Global Options", null, primaryColor, null, 0L, null, 0L, null, null, 0L, 0, false,
            0, 0, (pComposer.g(appTypographyLocal) as unnamed.AppTypography).sectionTitle, pComposer, 390, 0, 131066
        )

        DeveloperOptionSections.globalOptions(pComposer, 6)
        v2_2.b(pComposer, b_2.d(mod1, 8f))

        // Read once per call. The selector gets this snapshot of the config.
        val rawConfig = currentConfig.value

        // Environment selection callback, recreated when the view model or callback changes
        val fs = pComposer.m(viewModel)
        val fs2 = pComposer.L(onEnvironmentSelected)
        // True when either viewModel or onEnvironmentSelected differs from the last call.
        val isAlreadyComposed = fs or fs2
        var gs = pComposer.h()
        // The callback is rebuilt when an input changed or nothing is stored yet. Otherwise the
        // remembered instance is passed, so the selector keeps a stable callback.
        if (isAlreadyComposed || gs == p_2.a_2.a) {
            gs = ArrowRotationModifier(viewModel, onEnvironmentSelected)
            pComposer.F(gs)
        }

        // The cast requires ArrowRotationModifier to be a (String) -> Unit, or it throws here.
        DeveloperOptionSections.environmentSelector(rawConfig, gs as (String) -> Unit, pComposer, 6)

        // The two spacers add 4 + 16 = 20 of space before the divider.
        v2_2.b(pComposer, b_2.d(mod1, 4f))
        v2_2.b(pComposer, b_2.d(mod1, 16f))

        c1.u0_2.a(null, 0.0f, c0_2.b(0.3f, primaryColor), pComposer, 384, 3)

        v2_2.b(pComposer, b_2.d(mod1, 16f))

        c1.i6_2.b(
            "Current Screen Options", null, primaryColor, null, 0L, null, 0L, null, null, 0L, 0,
            false, 0, 0, (pComposer.g(appTypographyLocal) as unnamed.AppTypography).sectionTitle, pComposer, 390, 0, 131066
        )

        v2_2.b(pComposer, b_2.d(mod1, 4f))

        // Each branch opens its own keyed group with M and closes it with E. This keeps the null
        // and non-null cases apart and balanced.
        if (options != null) {
            pComposer.M(-1804465304)
            options.invoke(f0.z_2.a, pComposer, 6)
            pComposer.E()
        } else {
            pComposer.M(-1804391927)
            val fallbackTypo = (pComposer.g(typographyLocal) as c1.j6_2).k
            c1.i6_2.b(
                "No options available for this screen.", null, primaryColor, null, 0L, null, 0L,
                null, null, 0L, 0, false, 0, 0, fallbackTypo, pComposer, 390, 0, 131066
            )
            pComposer.E()
        }

        // Three groups were opened by s() and three are closed by K(): the header row earlier,
        // then the column and the outer container here.
        pComposer.K()
        pComposer.K()
    }
}
