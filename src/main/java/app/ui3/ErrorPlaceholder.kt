/*
 * Draws a 16 dp error icon, padded 4 dp at its end and left in its own colors, that runs the
 * callback when clicked.
 */
package app.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose2.clickableSingle
import com.quadavex.ssom.R

@Composable
fun ErrorPlaceholder(modifier: Modifier = Modifier, callback: () -> Unit) {
    // Remembering the wrapper keyed on callback keeps the same lambda across recompositions and
    // replaces it only when callback changes.
    val onClick = remember(callback) { { callback() } }
    Icon(
        painter = painterResource(R.drawable.img_stat_error),
        contentDescription = null,
        modifier = modifier
            .padding(end = 4.dp)
            .size(16.dp)
            .clickableSingle(15, onClick),
        tint = Color.Unspecified
    )
}
