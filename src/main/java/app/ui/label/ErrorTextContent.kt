/*
 * Draws the supporting error line under a text field as a single Text, tinted with the error
 * supporting color from the passed TextFieldColors and styled with the app typography's
 * smallRegular.
 */
package app.ui.label

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.Singletons.primary as LocalAppTypography

class ErrorTextContent(private val colors: TextFieldColors) {
    @Composable
    operator fun invoke(errorText: String) {
        // The 16dp start inset is the only padding, and the height wraps the text.
        Text(
            text = errorText,
            modifier = Modifier.wrapContentHeight().padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            color = colors.errorSupportingTextColor,
            style = LocalAppTypography.current.smallRegular,
        )
    }
}
