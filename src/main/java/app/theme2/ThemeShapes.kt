package app.theme2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * The theme's corner shapes in the order ThemeValueSupplier(0) builds them: a small (4 dp) and a
 * medium (8 dp) radius, each on all corners, on the start side only and on the end side only,
 * then a 32 dp pill.
 */
class ThemeShapes(
    val small: RoundedCornerShape,
    val smallStart: RoundedCornerShape,
    val smallEnd: RoundedCornerShape,
    val medium: RoundedCornerShape,
    val mediumStart: RoundedCornerShape,
    val mediumEnd: RoundedCornerShape,
    val large: RoundedCornerShape,
)

val LocalAppShapes = staticCompositionLocalOf {
    ThemeShapes(
        RoundedCornerShape(4.dp),
        RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp),
        RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp),
        RoundedCornerShape(8.dp),
        RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp),
        RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp),
        RoundedCornerShape(32.dp),
    )
}
