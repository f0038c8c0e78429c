/*
 * Provides composable back and close icon buttons placed at the top start of a Box. Each builds an
 * icon spec from a drawable and uses the large size. Each picks the filled style when isReady is
 * true and the outlined style otherwise, then hands everything to LabelComponents.renderSpec with
 * the caller's click handler. The back button also gets a z index of 100 so it draws above its
 * siblings, and its default padding covers only start and top.
 */
package app.ui.label

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.quadavex.ssom.R

@Composable
fun BoxScope.BackIconButton(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(start = 24.dp, top = 24.dp),
    isReady: Boolean = true,
    onBackButtonClick: () -> Unit,
) {
    val spec = LabelSpec.IconSpec(R.drawable.ic_arrow_back)
    val size = ButtonSize.Large
    // With isReady false, the button stays clickable and only its look changes to outlined.
    val style = if (isReady) ButtonStyle.Filled else ButtonStyle.Outlined
    LabelComponents.renderSpec(
        spec,
        modifier.align(Alignment.TopStart).padding(padding).zIndex(100.0f),
        size,
        style,
        onClick = onBackButtonClick,
    )
}

/**
 * Unlike BackIconButton, isReady comes before padding, following this parameter order.
 */
@Composable
fun BoxScope.CloseIconButton(
    modifier: Modifier = Modifier,
    isReady: Boolean = true,
    padding: PaddingValues = PaddingValues(12.dp),
    onClick: () -> Unit,
) {
    // The close icon passes 16.dp as a second value to IconSpec, which the back icon omits.
    val spec = LabelSpec.IconSpec(R.drawable.ic_close, 16.dp)
    val size = ButtonSize.Large
    val style = if (isReady) ButtonStyle.Filled else ButtonStyle.Outlined
    // The box scope places the button at the top start of the enclosing box.
    LabelComponents.renderSpec(
        spec,
        modifier.align(Alignment.TopStart).padding(padding),
        size,
        style,
        onClick = onClick,
    )
}
