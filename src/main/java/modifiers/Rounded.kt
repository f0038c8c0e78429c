package modifiers

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

/** Clips the content to a rounded rectangle whose corners have [radius] pixels. */
fun Modifier.rounded(radius: Float): Modifier = clip(RoundedCornerShape(radius))
