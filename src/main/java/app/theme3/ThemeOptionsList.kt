package app.theme3

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * One row per option, a radio button and its label; tapping the button reports the option.
 */
@Composable
fun ThemeOptionsList(
    options: List<String>,
    selectedOption: String,
    onOptionSelected: (String) -> Unit,
) {
    // Options are drawn in list order; an empty list draws nothing.
    for (option in options) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Compared by equality, so duplicates of selectedOption all show as selected.
            RadioButton(selected = option == selectedOption, onClick = { onOptionSelected(option) })
            Text(option)
        }
    }
}
