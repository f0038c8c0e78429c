package app.ui.insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp

/** The start inset of the window's display cutout, as the lobby pads its content. */
@Composable
fun rememberStartInset(): Dp =
    WindowInsets.displayCutout.asPaddingValues().calculateStartPadding(LocalLayoutDirection.current)

/** The end inset of the display cutout, with the navigation bars' when [withNavigationBars]. */
@Composable
fun rememberEndInset(withNavigationBars: Boolean): Dp {
    val insets = if (withNavigationBars) WindowInsets.displayCutout.union(WindowInsets.navigationBars) else WindowInsets.displayCutout
    return insets.asPaddingValues().calculateEndPadding(LocalLayoutDirection.current)
}
