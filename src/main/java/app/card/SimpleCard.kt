/*
 * Wraps caller content in a Material 3 card, laid out as a column with the given horizontal
 * alignment.
 */
package app.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun SimpleCard(
    padding : PaddingValues,
    modifier: Modifier,
    alignment: Alignment.Horizontal,
    content: @Composable ColumnScope.() -> Unit
) {
    Card {
        // The padding is applied before the caller's modifier, so that modifier acts on the area
        // inside the padding.
        Column (
            modifier = Modifier
                .padding(padding)
                .then(modifier),
            horizontalAlignment = alignment
        ) {
            content()
        }
    }
}
