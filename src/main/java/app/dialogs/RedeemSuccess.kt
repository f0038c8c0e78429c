/*
 * Fills the available space with a success screen after a redemption. A close button sits at the
 * top end, and a row centred on the screen holds a gift image next to a centred title and message.
 * RedeemGiftImage draws the gift over a soft circular glow. onClose is wired only to the close
 * button.
 */
package app.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.WarningColors as AppColors
import com.quadavex.ssom.composables.buttons.QuadaVexButtonClose
import com.quadavex.ssom.R
import unnamed.Singletons.primary as LocalTypography

@Composable
fun RedeemSuccess(onClose: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.background),
        contentAlignment = Alignment.Center
    ) {
        // align(TopEnd) pins the button to the corner, overriding the Box's centre alignment for
        // this child only.
        QuadaVexButtonClose(
            modifier = Modifier.align(Alignment.TopEnd),
            onClick = onClose
        )
        // Row padding reduces the width its children share. For example, an 800dp screen leaves
        // 672dp. The image takes 0.33 of that, about 222dp. The 40dp gap comes next, and the
        // weighted column gets the remaining 410dp or so for its text.
        Row(
            modifier = Modifier.padding(horizontal = 64.dp),
            horizontalArrangement = Arrangement.spacedBy(40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RedeemGiftImage(modifier = Modifier.fillMaxWidth(0.33f))
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both texts use the same 8dp by 2dp padding and centred alignment, so wrapped
                // lines stay centred within the column's width.
                Text(
                    text = stringResource(R.string.redeemListing_success_title),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                    color = AppColors.PrimaryText,
                    textAlign = TextAlign.Center,
                    style = LocalTypography.current.h6
                )
                Text(
                    text = stringResource(R.string.redeemListing_success_message),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                    color = AppColors.PrimaryText,
                    textAlign = TextAlign.Center,
                    style = LocalTypography.current.smallRegular
                )
            }
        }
    }
}

@Composable
fun RedeemGiftImage(modifier: Modifier) {
    // The glow box has no size of its own, so aspectRatio(1f) makes it a square as wide as this
    // box. At about 222dp wide, it reaches roughly 21dp past the 180dp image on each side. blur
    // only takes effect on Android 12 and later; on older versions the circle is drawn sharp.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Blurred, semi-transparent circle behind the gift
        Box(
            modifier = Modifier
                .aspectRatio(1f)
                .blur(28.dp)
                .alpha(0.4f)
                .background(AppColors.Glow, CircleShape)
        ) {}
        // A null contentDescription marks the gift as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.img_gift),
            contentDescription = null,
            modifier = Modifier.size(180.dp)
        )
    }
}
