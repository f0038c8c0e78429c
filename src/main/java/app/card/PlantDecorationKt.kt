/*
 * Places a vine image in one corner of a Box, capped at a width in dp, and orients it through
 * FlipTransform according to the corner it occupies.
 */
package app.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quadavex.ssom.R

@Composable
fun BoxScope.CornerPlant(size: Float, position: Alignment, modifier: Modifier = Modifier) {
    // Any alignment other than the four corners, such as Center, leaves both flags false.
    val isStart = position == Alignment.TopStart || position == Alignment.BottomStart
    val isTop = position == Alignment.TopStart || position == Alignment.TopEnd
    val painter = painterResource(R.drawable.img_dialog_vines)
    // Keyed on the two flags, so the transform object is rebuilt only when the corner changes.
    val flip = remember(isStart, isTop) { FlipTransform(isStart, isTop) }
    Image(
        painter,
        null,
        modifier.align(position).widthIn(0.dp, size.dp).graphicsLayer(flip)
    )
}
