/*
 * Builds the app's typography and color scheme and installs them around a tree of composables. The
 * function makes eight heading styles from one base style plus five 14 sp body styles, and
 * provides them through a composition local. It then passes the content to MaterialTheme with a
 * fixed color scheme. The object reads that local back for code inside the tree.
 */
package com.quadavex.ssom.composables.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import unnamed.Singletons.primary as LocalQuadaVexTypography
import unnamed.Typography as QuadaVexTypography

/**
 * Both reads resolve to the nearest enclosing provider, so QuadaVexTheme must wrap any caller
 * for it to get the typography built below.
 */
object QuadaVexTheme {
    val typography: QuadaVexTypography
        @Composable
        get() = LocalQuadaVexTypography.current
}


/**
 * Only primary and secondary are set here; every other color role keeps the lightColorScheme
 * default.
 */
private val QuadaVexColors = lightColorScheme(
    primary = Primary_Purple_Main, secondary = Secondary_Pink_Main
)

@Composable
fun QuadaVexTheme(useDarkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // This is the shared base for h1 to h8. Each heading copies it and overrides only fontSize, so
    // changing the family or weight here changes all eight.
    val headingRegular = TextStyle(
        fontFamily = FugazOneFontFamily,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal
    )
    // Heading sizes step down from 96 sp for h1 to 12 sp for h8. The small styles differ only in
    // weight.
    val quadaVexTypography = QuadaVexTypography(
        h1 = headingRegular.copy(fontSize = 96.sp),
        h2 = headingRegular.copy(fontSize = 58.sp),
        h3 = headingRegular.copy(fontSize = 40.sp),
        h4 = headingRegular.copy(fontSize = 32.sp),
        h5 = headingRegular.copy(fontSize = 24.sp),
        h6 = headingRegular.copy(fontSize = 20.sp),
        h7 = headingRegular.copy(fontSize = 16.sp),
        h8 = headingRegular.copy(fontSize = 12.sp),

        smallRegular = TextStyle(
            fontFamily = NotoSansFontFamily,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontSize = 14.sp,
        ),
        smallMedium = TextStyle(
            fontFamily = NotoSansFontFamily,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            fontSize = 14.sp,
        ),
        smallSemiBold = TextStyle(
            fontFamily = NotoSansFontFamily,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
            fontSize = 14.sp,
        ),
        smallBold = TextStyle(
            fontFamily = NotoSansFontFamily,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontSize = 14.sp,
        ),
        smallBlack = TextStyle(
            fontFamily = NotoSansFontFamily,
            fontWeight = FontWeight.Black,
            fontStyle = FontStyle.Normal,
            fontSize = 14.sp,
        ),
    )

    // The provider wraps MaterialTheme, so content sees both this typography and the color scheme.
    CompositionLocalProvider(
        LocalQuadaVexTypography provides quadaVexTypography) {
        MaterialTheme(colorScheme = QuadaVexColors, content = content)
    }
}
