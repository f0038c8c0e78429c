package app.theme2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import unnamed.Singletons
import unnamed.Spacing
import unnamed.Typography

/**
 * This is a top-level val, so it is built once and shared by every appTheme call instead of being
 * rebuilt on recomposition.
 */
val themeLambda: c1.k0_2 =
    c1.n0_2.e(-34, ServerItemsContent.primaryColor, ServerItemsContent.secondaryColor)

// Night mode: (uiMode & UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES
@Composable
fun appTheme(darkTheme: Boolean = (LocalConfiguration.current.uiMode and 0x30) ==
        32, content: @Composable (() -> Unit)) {

    // The italic styles all use the same font family, weight field and i3.v_2(1). They differ only
    // in size. italic24 and italic20 also pass a second size, 28 and 24.
    val italic96 =
        e3.e3_2(0L, aa.a_2.h(96), i3.a0_2.z, i3.v_2(1), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val italic58 =
        e3.e3_2(0L, aa.a_2.h(58), i3.a0_2.z, i3.v_2(1), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val italic40 =
        e3.e3_2(0L, aa.a_2.h(40), i3.a0_2.z, i3.v_2(1), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val italic32 =
        e3.e3_2(0L, aa.a_2.h(32), i3.a0_2.z, i3.v_2(1), NotoSansFonts.fontFamily, 0L, 0, 0L, e3.c0_2(), 16252881)
    val italic24 =
        e3.e3_2(0L, aa.a_2.h(24), i3.a0_2.z, i3.v_2(1), NotoSansFonts.fontFamily, 0L, 0, aa.a_2.h(28), null, 16646097)
    val italic20 =
        e3.e3_2(0L, aa.a_2.h(20), i3.a0_2.z, i3.v_2(1), NotoSansFonts.fontFamily, 0L, 0, aa.a_2.h(24), e3.c0_2(), 16121809)
    val italic16 =
        e3.e3_2(0L, aa.a_2.h(16), i3.a0_2.z, i3.v_2(1), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val italic12 =
        e3.e3_2(0L, aa.a_2.h(12), i3.a0_2.z, i3.v_2(1), NotoSansFonts.fontFamily, 0L, 0, 0L, e3.c0_2(), 16252881)
    // Each size group uses the weights u_3, v, w, x and z in that order. Weight5 uses the same
    // weight as the italic styles.
    val text24Weight1 =
        e3.e3_2(0L, aa.a_2.h(24), i3.a0_2.u_3, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text24Weight2 =
        e3.e3_2(0L, aa.a_2.h(24), i3.a0_2.v, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text24Weight3 =
        e3.e3_2(0L, aa.a_2.h(24), i3.a0_2.w, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text24Weight4 =
        e3.e3_2(0L, aa.a_2.h(24), i3.a0_2.x, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text24Weight5 =
        e3.e3_2(0L, aa.a_2.h(24), i3.a0_2.z, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text18Weight1 =
        e3.e3_2(0L, aa.a_2.h(18), i3.a0_2.u_3, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text18Weight2 =
        e3.e3_2(0L, aa.a_2.h(18), i3.a0_2.v, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text18Weight3 =
        e3.e3_2(0L, aa.a_2.h(18), i3.a0_2.w, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text18Weight4 =
        e3.e3_2(0L, aa.a_2.h(18), i3.a0_2.x, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text18Weight5 =
        e3.e3_2(0L, aa.a_2.h(18), i3.a0_2.z, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    // This is the only style that passes a nonzero value (aa.a_2.g(-0.5)) in this position, and
    // its last argument differs from the other text styles to match. Change both together.
    val text16Weight1 =
        e3.e3_2(0L, aa.a_2.h(16), i3.a0_2.u_3, i3.v_2(0), NotoSansFonts.fontFamily, aa.a_2.g(-0.5), 0, 0L, null, 16777041)
    val text16Weight2 =
        e3.e3_2(0L, aa.a_2.h(16), i3.a0_2.v, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text16Weight3 =
        e3.e3_2(0L, aa.a_2.h(16), i3.a0_2.w, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text16Weight4 =
        e3.e3_2(0L, aa.a_2.h(16), i3.a0_2.x, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text16Weight5 =
        e3.e3_2(0L, aa.a_2.h(16), i3.a0_2.z, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text14Weight1 =
        e3.e3_2(0L, aa.a_2.h(14), i3.a0_2.u_3, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text14Weight2 =
        e3.e3_2(0L, aa.a_2.h(14), i3.a0_2.v, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text14Weight3 =
        e3.e3_2(0L, aa.a_2.h(14), i3.a0_2.w, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text14Weight4 =
        e3.e3_2(0L, aa.a_2.h(14), i3.a0_2.x, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text14Weight5 =
        e3.e3_2(0L, aa.a_2.h(14), i3.a0_2.z, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text12Weight1 =
        e3.e3_2(0L, aa.a_2.h(12), i3.a0_2.u_3, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text12Weight2 =
        e3.e3_2(0L, aa.a_2.h(12), i3.a0_2.v, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text12Weight3 =
        e3.e3_2(0L, aa.a_2.h(12), i3.a0_2.w, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text12Weight4 =
        e3.e3_2(0L, aa.a_2.h(12), i3.a0_2.x, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text12Weight5 =
        e3.e3_2(0L, aa.a_2.h(12), i3.a0_2.z, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text10Weight1 =
        e3.e3_2(0L, aa.a_2.h(10), i3.a0_2.u_3, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text10Weight2 =
        e3.e3_2(0L, aa.a_2.h(10), i3.a0_2.v, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text10Weight3 =
        e3.e3_2(0L, aa.a_2.h(10), i3.a0_2.w, i3.v_2(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    // Here the weight and the i3.v_2 value come from accessor calls instead of the fields and
    // constructor used by the larger sizes. A change to the weight ladder has to be made in both
    // forms.
    val text10Weight4 =
        e3.e3_2(0L, aa.a_2.h(10), i3.a0_2.a_2.b(), i3.v_2.a(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text10Weight5 =
        e3.e3_2(0L, aa.a_2.h(10), i3.a0_2.a_2.a(), i3.v_2.a(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text8Weight1 =
        e3.e3_2(0L, aa.a_2.h(8), i3.a0_2.u_3, i3.v_2.a(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text8Weight2 =
        e3.e3_2(0L, aa.a_2.h(8), i3.a0_2.v, i3.v_2.a(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text8Weight3 =
        e3.e3_2(0L, aa.a_2.h(8), i3.a0_2.w, i3.v_2.a(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text8Weight4 =
        e3.e3_2(0L, aa.a_2.h(8), i3.a0_2.a_2.b(), i3.v_2.a(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    val text8Weight5 =
        e3.e3_2(0L, aa.a_2.h(8), i3.a0_2.a_2.a(), i3.v_2.a(0), NotoSansFonts.fontFamily, 0L, 0, 0L, null, 16777169)
    // Typography takes these styles by position: the eight italic styles from largest to smallest,
    // then five weights for each size from 24 down to 8. Swapping two arguments still compiles but
    // silently gives a style another style's slot.
    val typography =
        Typography(italic96, italic58, italic40, italic32, italic24, italic20, italic16, italic12,
            text24Weight1, text24Weight2, text24Weight3, text24Weight4, text24Weight5,
            text18Weight1, text18Weight2, text18Weight3, text18Weight4, text18Weight5,
            text16Weight1, text16Weight2, text16Weight3, text16Weight4, text16Weight5,
            text14Weight1, text14Weight2, text14Weight3, text14Weight4, text14Weight5,
            text12Weight1, text12Weight2, text12Weight3, text12Weight4, text12Weight5,
            text10Weight1, text10Weight2, text10Weight3, text10Weight4, text10Weight5,
            text8Weight1, text8Weight2, text8Weight3, text8Weight4, text8Weight5
        )
    // Typography, spacing and the theme value are all provided before content runs, so anything
    // inside can read them.
    CompositionLocalProvider(
        Singletons.LocalTypography.provides(typography),
        Singletons.LocalSpacing.provides(Spacing(1, 2, 4, 8)),
        // Re-provides the value currently in scope
        ServerItemsContent.LocalThemeValue.provides(ServerItemsContent.LocalThemeValue.current)
    ) {
        // MaterialTheme sits inside the provider, so content sees both the custom locals and the
        // Material color scheme.
        MaterialTheme(colorScheme = themeLambda, content = content)
    }
}
