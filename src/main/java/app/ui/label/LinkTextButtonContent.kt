/*
 * Lays out a link's row content in order: an optional leading icon, the text, then an optional
 * external-link icon, all tinted with textColor. Because it is a RowScope extension, it can be
 * called only from a row content lambda such as TextButton's.
 */
package app.ui.label

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import unnamed.Singletons.primary as LocalAppTypography
import com.quadavex.ssom.R

class LinkTextButtonContent(
    private val iconRes: Int?,
    private val text: String,
    private val textColor: Color,
    private val showExternalIcon: Boolean,
) {
    @Composable
    operator fun RowScope.invoke() {
        // A null iconRes skips the leading icon entirely; otherwise the icon is 16dp with a 4dp
        // gap before the text.
        iconRes?.let { resId ->
            Icon(
                painter = painterResource(resId),
                contentDescription = null,
                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 0.dp).size(16.dp),
                tint = textColor,
            )
        }
        Text(
            text = text,
            color = textColor,
            style = LocalAppTypography.current.smallSemiBold,
        )
        if (showExternalIcon) {
            // A null contentDescription marks both icons as decorative, so accessibility services
            // read only the text.
            Icon(
                painter = painterResource(R.drawable.ic_link_external),
                contentDescription = null,
                modifier = Modifier.padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp).size(16.dp),
                tint = textColor,
            )
        }
    }
}
