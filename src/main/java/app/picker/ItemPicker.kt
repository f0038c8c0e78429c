package app.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme2.LocalAppShapes
import app.theme2.WarningColors

/** One chip per item, labelled by [itemLabel]; the one at [selectedIndex] is marked, and a tap reports its index and item. */
@Composable
fun <T> ItemPicker(
    items: List<T>,
    modifier: Modifier,
    itemLabel: (T) -> String,
    style: TextStyle,
    onItemClick: (Int, T) -> Unit,
    selectedIndex: Int,
) {
    FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items.forEachIndexed { index, item ->
            val selected = index == selectedIndex
            Text(
                itemLabel(item),
                Modifier
                    .background(if (selected) WarningColors.selected else WarningColors.inputBackground, LocalAppShapes.current.small)
                    .clickable { onItemClick(index, item) }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                color = if (selected) WarningColors.onPrimary else WarningColors.textPrimary,
                style = style,
            )
        }
    }
}
