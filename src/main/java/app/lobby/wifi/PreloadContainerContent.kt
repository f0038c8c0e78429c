/*
 * Draws the offline prompt: an italic warning line, a tappable italic line that calls
 * onDownloadClick, and a Wi-Fi image. The click callback is fixed when the object is built, and
 * invoke emits its content into whatever layout calls it.
 */
package app.lobby.wifi

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import app.theme2.WarningColors
import com.quadavex.ssom.R
import unnamed.Singletons

class PreloadContainerContent(
    private val onDownloadClick: () -> Unit
) {
    @Composable
    fun invoke(scope: ColumnScope, rotationEnabled: Boolean) {
        // A nested column stacks the two texts. The image below is emitted outside this column, so
        // the caller's layout places it.
        Column {
            val connectToWifiText = stringResource(R.string.preload_connect_to_wifi)
            Text(
                text = connectToWifiText,
                style = Singletons.primary.current.smallBlack.copy(fontStyle = FontStyle.Italic),
                color = WarningColors.textColor
            )
            Text(
                text = stringResource(R.string.preload_download_with_data),
                style = Singletons.primary.current.xSmallRegular.copy(fontStyle = FontStyle.Italic),
                color = WarningColors.linkColor,
                modifier = Modifier.clickable { onDownloadClick() }
            )
        }
        Image(
            painter = painterResource(R.drawable.img_wifi),
            contentDescription = null,
            modifier = Modifier
        )
    }
}
