/*
 * Builds the app's Compose theme from three parts: a fixed light Material color scheme, a set of
 * Noto Sans text styles, and a spacing scale. Each call to appTheme creates 43 TextStyle values
 * and passes them by position into Typography. It provides that Typography, a Spacing with steps
 * 1, 2, 4 and 8, and the current LocalAppShapes value as composition locals. It then wraps the
 * content in MaterialTheme with themeLambda, so composables inside see both the custom locals and
 * Material's colors.
 */
package app.theme2

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.quadavex.ssom.composables.theme.NotoSansFontFamily
import com.quadavex.ssom.composables.theme.Primary_Purple_Main
import com.quadavex.ssom.composables.theme.Secondary_Pink_Main
import unnamed.Singletons
import unnamed.Spacing
import unnamed.Typography

/**
 * Only primary and secondary are set, from two brand colors. Every other color role keeps the
 * lightColorScheme default. The value is built once when the file loads and is shared by every
 * appTheme call.
 */
val themeLambda: ColorScheme =
    lightColorScheme(primary = Primary_Purple_Main, secondary = Secondary_Pink_Main)

// Night mode: (uiMode & UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES
@Composable
fun appTheme(darkTheme: Boolean = (LocalConfiguration.current.uiMode and 0x30) ==
        32, content: @Composable (() -> Unit)) {

    // The italic styles all use the same font family, weight and FontStyle.Italic. They differ only
    // in size. italic24 and italic20 also pass a line height, 28 and 24.
    val italic96 =
        TextStyle(fontSize = 96.sp, fontWeight = FontWeight.Black, fontStyle = FontStyle.Italic, fontFamily = NotoSansFontFamily)
    val italic58 =
        TextStyle(fontSize = 58.sp, fontWeight = FontWeight.Black, fontStyle = FontStyle.Italic, fontFamily = NotoSansFontFamily)
    val italic40 =
        TextStyle(fontSize = 40.sp, fontWeight = FontWeight.Black, fontStyle = FontStyle.Italic, fontFamily = NotoSansFontFamily)
    // includeFontPadding = false is set only on italic32, italic20 and italic12. On Android it
    // drops the extra padding the platform adds above the ascent and below the descent, so these
    // three measure tighter vertically than the other italic styles of similar size.
    val italic32 =
        TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Black, fontStyle = FontStyle.Italic, fontFamily = NotoSansFontFamily, platformStyle = PlatformTextStyle(includeFontPadding = false))
    val italic24 =
        TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Black, fontStyle = FontStyle.Italic, fontFamily = NotoSansFontFamily, lineHeight = 28.sp)
    val italic20 =
        TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Black, fontStyle = FontStyle.Italic, fontFamily = NotoSansFontFamily, lineHeight = 24.sp, platformStyle = PlatformTextStyle(includeFontPadding = false))
    val italic16 =
        TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Black, fontStyle = FontStyle.Italic, fontFamily = NotoSansFontFamily)
    val italic12 =
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Black, fontStyle = FontStyle.Italic, fontFamily = NotoSansFontFamily, platformStyle = PlatformTextStyle(includeFontPadding = false))
    // The upright styles form a grid of seven sizes (24, 18, 16, 14, 12, 10 and 8 sp) by five
    // weights. The suffix 1 to 5 maps to Normal, Medium, SemiBold, Bold and Black, in that order.
    // For example, text14Weight3 is 14 sp SemiBold and text8Weight5 is 8 sp Black.
    val text24Weight1 =
        TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text24Weight2 =
        TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text24Weight3 =
        TextStyle(fontSize = 24.sp, fontWeight = FontWeight.SemiBold, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text24Weight4 =
        TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text24Weight5 =
        TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Black, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    // Same five-weight pattern as the 24 sp row at 18 sp, with no line height or platform style.
    // Line height therefore falls back to TextStyle's unspecified default.
    val text18Weight1 =
        TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text18Weight2 =
        TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text18Weight3 =
        TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text18Weight4 =
        TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text18Weight5 =
        TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Black, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    // This is the only style with a letter spacing (-0.5 sp).
    val text16Weight1 =
        TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily, letterSpacing = (-0.5).sp)
    // Weights 2 to 5 at 16 sp keep the default letter spacing, so only the Normal weight is
    // tightened at this size.
    val text16Weight2 =
        TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text16Weight3 =
        TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text16Weight4 =
        TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text16Weight5 =
        TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Black, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text14Weight1 =
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text14Weight2 =
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text14Weight3 =
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text14Weight4 =
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text14Weight5 =
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Black, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    // text12 shares its 12 sp size with italic12 but is upright, covers all five weights and keeps
    // the default font padding.
    val text12Weight1 =
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text12Weight2 =
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text12Weight3 =
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text12Weight4 =
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text12Weight5 =
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Black, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text10Weight1 =
        TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text10Weight2 =
        TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text10Weight3 =
        TextStyle(fontSize = 10.sp, fontWeight = FontWeight.SemiBold, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text10Weight4 =
        TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text10Weight5 =
        TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Black, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    // 8 sp is the smallest size defined here. Its five weights follow the same 1 to 5 order as the
    // larger rows.
    val text8Weight1 =
        TextStyle(fontSize = 8.sp, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text8Weight2 =
        TextStyle(fontSize = 8.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text8Weight3 =
        TextStyle(fontSize = 8.sp, fontWeight = FontWeight.SemiBold, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text8Weight4 =
        TextStyle(fontSize = 8.sp, fontWeight = FontWeight.Bold, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    val text8Weight5 =
        TextStyle(fontSize = 8.sp, fontWeight = FontWeight.Black, fontStyle = FontStyle.Normal, fontFamily = NotoSansFontFamily)
    // The arguments are positional: eight italic styles, then the grid row by row from 24 sp down
    // to 8 sp, each row from weight 1 to weight 5. All of them are TextStyle, so swapping two
    // still compiles but silently changes which style a Typography slot returns. Keep this order
    // in step with Typography's parameter list when adding or removing a style.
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
    // The bindings apply only to composables inside the lambda, which read them through each
    // local's current value. Singletons.primary receives the Typography and Singletons.secondary
    // receives the Spacing. The styles and the Spacing are created inline rather than remembered,
    // so they are built again each time appTheme recomposes.
    CompositionLocalProvider(
        Singletons.primary.provides(typography),
        Singletons.secondary.provides(Spacing(1f, 2f, 4f, 8f)),
        // Re-provides the value currently in scope
        LocalAppShapes.provides(LocalAppShapes.current)
    ) {
        // MaterialTheme is nested inside the provider, so content sees the custom locals and
        // Material's color scheme together. Only colorScheme is passed, so MaterialTheme's own
        // typography and shapes keep their Material defaults and are separate from the Typography
        // provided above.
        MaterialTheme(colorScheme = themeLambda, content = content)
    }
}
