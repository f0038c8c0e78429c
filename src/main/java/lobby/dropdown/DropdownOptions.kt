/*
 * Emits one menu item per option. Tapping an item reports its string through onOptionSelected,
 * then sets expanded to false to close the menu that owns that state.
 */
package lobby.dropdown

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun ColumnScope.DropdownOptions(
    options: List<String>,
    onOptionSelected: (String) -> Unit,
    expanded: MutableState<Boolean>
) {
    for (option in options) {
        DropdownMenuItem(
            text = { Text(option) },
            onClick = {
                onOptionSelected(option)
                expanded.value = false
            }
        )
    }
}
