package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme2.WarningColors

/** The kind of an [AlertBanner], which gives its colours (written from its caller, the discovery feed). */
enum class AlertType(val background: Color, val content: Color) {
    Info(WarningColors.surfaceSelected, WarningColors.onPrimary),
}

/** The icon drawn before the banner's text. */
class AlertIcon(@DrawableRes val iconRes: Int)

/** A one-line notice: the icon, then the text, on a rounded band in the type's colours. */
@Composable
fun AlertBanner(
    text: String,
    modifier: Modifier = Modifier,
    type: AlertType,
    icon: AlertIcon,
    alertTextStyle: TextStyle,
) {
    Row(
        modifier = modifier.fillMaxWidth().background(type.background, RoundedCornerShape(4.dp)).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(icon.iconRes), null, Modifier.padding(end = 8.dp).size(16.dp), tint = type.content)
        Text(text, color = type.content, style = alertTextStyle)
    }
}
