/*
 * Styles a Material 3 outlined text field with the app's brown-and-grey palette and previews it
 * inside the app theme. The caller owns the text: each change reported through onValueChange must
 * come back as value, or typing is lost.
 */
package com.quadavex.ssom.composables.buttons

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.quadavex.ssom.composables.theme.Neutral_Grey_500
import com.quadavex.ssom.composables.theme.Primary_Brown_600
import com.quadavex.ssom.composables.theme.Primary_Brown_800
import com.quadavex.ssom.composables.theme.QuadaVexTheme

@Composable
fun QuadaVexTextFieldMultiline(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String = "",
) {
    // maxLines = 2 lets the field grow to two lines and then scroll instead of growing further.
    OutlinedTextField(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        label = { Text(label, color = Neutral_Grey_500) },
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = Primary_Brown_800,
            unfocusedBorderColor = Neutral_Grey_500,
            focusedLabelColor = Primary_Brown_600,
            unfocusedLabelColor = Primary_Brown_600
        ),
        maxLines = 2
    )
}

@Preview(showBackground = true)
@Composable
fun QuadaVexTextFieldsPreview() {
    QuadaVexTheme {
        Column {
            // Empty text and a no-op callback keep the preview blank, since no edit is ever
            // stored.
            QuadaVexTextFieldMultiline("", {})
        }
    }
}
