/*
 * Draws the screen shown when the horse-naming flow fails: a picture, an error title, a general
 * error line, a try-again hint and a Close button, stacked and centered. A full-size box centers a
 * column that scrolls vertically, so the content stays reachable on short screens. The screen
 * keeps no state; its only output is the call to onClose.
 */
package app.quarilia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.WarningColors
import app.ui.label.ButtonStyle
import app.ui.label.LabelComponents
import com.quadavex.ssom.R
import unnamed.Singletons

object QuariLiaErrorScreen {

    /**
     * modifier goes only to the outer box, so callers size or pad the whole screen; the inner
     * column always uses its own modifier.
     */
    @Composable
    fun showContent(
        onClose: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Full-size box with centered content
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The five children are spaced 4 dp apart and centered horizontally.
            Column(
                Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // No content description is given, so accessibility services skip the picture. It
                // is fitted into a 121 dp square.
                Image(painterResource(R.drawable.crisis_donkey), null, Modifier.size(121.dp), contentScale = ContentScale.Fit)
                // Only the title uses the error text color; the two lines below use the plain
                // warning text color in semi-bold and regular styles.
                Text(stringResource(R.string.name_your_horses_error_title), color = WarningColors.errorTextColor, style = Singletons.primary.current.h3)
                Text(stringResource(R.string.common_error_title), color = WarningColors.textColor, style = Singletons.primary.current.semiBold)
                Text(stringResource(R.string.name_your_horses_error_tryagain), color = WarningColors.textColor, style = Singletons.primary.current.regular)
                // Clicking Close calls onClose.
                LabelComponents.renderText(stringResource(R.string.common_close), style = ButtonStyle.Primary, onClick = onClose)
            }
        }
    }
}
