/*
 * Draws a column of content on a rounded, coloured surface nested in an outer box, with the
 * surface's shape taken from the current theme's small shape.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.LocalAppShapes

/** A rounded surface in [background] around its column; [boxModifier] sizes the surface inside [modifier]. */
@Composable
fun CardSurface(
    modifier: Modifier,
    boxModifier: Modifier,
    background: Color,
    contentPadding: PaddingValues,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The outer Box gets modifier alone and no alignment, so the surface sits at the box's top
    // start and only boxModifier decides its own size.
    Box(modifier) {
        // Background comes before padding in the chain, so the colour and shape fill the whole
        // surface and contentPadding only insets the content; reversing them would leave an
        // uncoloured margin outside the shape.
        Column(boxModifier.background(background, LocalAppShapes.current.small).padding(contentPadding), content = content)
    }
}
