/*
 * Draws a clickable row that shows the selected code and, when tapped, opens a dropdown of every
 * item; picking one reports it through the callback and closes the menu. The selection is not held
 * here, so the caller must pass the chosen value back as selectedLanguage before the row text
 * changes; only the open or closed flag is remembered state.
 */
package app.language

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Public
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun LanguageSelector(
    selectedLanguage: String,
    onLanguageSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
    items: List<String>
) {
    // Passes everything straight through and keeps the default globe icon, so the language picker
    // and the general dropdown look the same.
    LanguageDropdown(
        items = items,
        selectedItem = selectedLanguage,
        onItemSelect = onLanguageSelect,
        modifier = modifier,
    )
}

@Composable
fun LanguageDropdown(
    items: List<String>,
    selectedItem: String,
    onItemSelect: (String) -> Unit,
    modifier: Modifier,
    icon: ImageVector = Icons.Filled.Public,
) {
    // Keeps its value across recompositions but starts closed again if the composable leaves the
    // composition.
    var expanded by remember {
        mutableStateOf(false)
    }

    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .clickable {
                    expanded = true
                }
                .background(Color.LightGray.copy(alpha = 0.8f))
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, null, Modifier.size(24.dp), tint = Color.DarkGray)
            // Takes the row's leftover width, which pushes the selected text and arrow to the far
            // end while the icon stays at the start.
            Spacer(Modifier.weight(1f))
            Text(selectedItem, color = Color.DarkGray)
            Icon(Icons.Filled.ArrowDropDown, null, tint = Color.DarkGray)
        }

        // Sits in the same Box as the row, so the menu opens against it; tapping outside sets
        // expanded back to false.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
            },
            modifier = Modifier.background(Color.LightGray)
        ) {
            items.forEach {
                // Duplicate items appear as separate entries, and each one reports the same
                // string.
                DropdownMenuItem(
                    text = {
                        Text(it)
                    },
                    onClick = {
                        onItemSelect(it)
                        expanded = false
                    },
                )
            }
        }
    }
}
