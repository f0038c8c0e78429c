/*
 * Renders a tappable two-line error block: a title and an underlined description, centered and
 * sharing the same h7 text style, with taps anywhere in the column forwarded to onClick.
 */
package app.shop.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import unnamed.Singletons
import app.theme2.WarningColors
import com.quadavex.ssom.R

/**
 * Title and description default to common string resources, so callers usually pass only onClick.
 */
@Composable
fun ErrorMessage(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.common_error_title),
    description: String = stringResource(R.string.common_try_again),
    onClick: () -> Unit,
) {
    // Padding is applied before clickable, so the 16dp margin lies outside the tap area.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .padding(16.dp)
            .clickable { onClick() },
    ) {
        Text(
            title,
            color = WarningColors.title,
            style = Singletons.primary.current.h7,
        )
        Text(
            description,
            color = WarningColors.Description,
            style = Singletons.primary.current.h7,
            textDecoration = TextDecoration.Underline,
        )
    }
}
