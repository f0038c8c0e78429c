/*
 * Draws a rounded, clickable campaign card whose layout and text sizes follow its own measured
 * size. BoxWithConstraints supplies the maximum width and height. Their ratio chooses between an
 * image stacked over the text and an image beside it, and width bands choose the padding and
 * typography. Both layouts show the uppercased title, a description auto-sized within two lines
 * and a button label, and both the card and the button call onClick.
 */
package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose2.clickableSingle
import app.text.AutoSizeText
import app.theme2.WarningColors
import app.ui.label.LabelSpec
import app.ui.label.LabelComponents.renderSpec
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.quadavex.ssom.R
import java.util.Date
import unnamed.Singletons

/**
 * A null description is shown as empty text, and textColor applies to the title and the
 * description.
 */
@Composable
fun CampaignCard(
    title: String,
    description: String?,
    date: Date?,
    buttonText: String,
    imageUrl: String?,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    textColor: Color,
    onClick: () -> Unit
) {
    // Padding comes first, so the 8dp margin lies outside the rounded clip, the background and
    // clickableSingle. Because background comes after clip, the corners stay rounded.
    BoxWithConstraints(
        modifier =
            modifier.padding(8.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(backgroundColor, RectangleShape)
                .clickableSingle(onClick = onClick)
    ) {
        val typography = Singletons.primary.current
        val boxWidth = this.maxWidth
        // Below this height-to-width ratio the image is stacked above the text, otherwise it sits beside it
        val ratioForGlue = (maxHeight / maxWidth) < 1.4f
        // Width thresholds depend on the chosen layout
        val verySmall = if (ratioForGlue) 260.dp else 200.dp
        // For example, a 280dp by 300dp box has a ratio of about 1.07, so ratioForGlue is true,
        // the bands end at 260dp and 290dp, and 280dp lands in the second band.
        val smallMobile = if (ratioForGlue) 290.dp else 274.dp
        // The bands share end points and when takes the first match, so a width of exactly
        // verySmall uses the first branch, and widths above 500dp take else. This value pads the
        // description above and below.
        val leftSpaceOfTextInfos =
            when (boxWidth) {
                in 0.dp..verySmall -> 2.dp
                in verySmall..smallMobile -> 4.dp
                in smallMobile..500.dp -> 8.dp
                else -> 10.dp
            }
        // The 280dp example gets typography.h7 here.
        val titleTypography =
            when (boxWidth) {
                in 0.dp..verySmall -> typography.h8
                in verySmall..smallMobile -> typography.h7
                in smallMobile..500.dp -> typography.h5
                else -> typography.h4
            }
        // The two narrow bands share xxSmallMedium and the two wide ones share smallSemiBold. This
        // font size also bounds the auto-sizing of the description.
        val statsTypography =
            when (boxWidth) {
                in 0.dp..verySmall -> typography.xxSmallMedium
                in verySmall..smallMobile -> typography.xxSmallMedium
                in smallMobile..500.dp -> typography.smallSemiBold
                else -> typography.smallSemiBold
            }

        if (ratioForGlue) {
            // In the stacked layout, the image takes the top half of the height and the text
            // column fills the rest.
            Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                // A placeholder colour shows while the image loads, the result crossfades in, and
                // the dev_campaign drawable is shown on error. Crop fills the area without
                // distortion.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(true).build(),
                    placeholder = ColorPainter(WarningColors.imagePlaceholder),
                    error = painterResource(id = R.drawable.dev_campaign),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(0.5f).clip(ArchShape()),
                    contentScale = ContentScale.Crop
                )
                // SpaceBetween keeps the title at the top and the button at the bottom.
                Column(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(title.uppercase(), color = textColor, textAlign = TextAlign.Center, style = titleTypography)
                    // weight(1f, false) lets the description use spare height without forcing it
                    // to fill that height. Its font ranges from 0.8x to 1.2x the stats size, so a
                    // 10sp stats size gives 8sp to 12sp.
                    AutoSizeText(
                        text = description ?: "",
                        modifier = Modifier.padding(vertical = leftSpaceOfTextInfos).weight(1f, false),
                        color = textColor,
                        minFontSize = statsTypography.fontSize * 0.8f,
                        maxFontSize = statsTypography.fontSize * 1.2f,
                        alignment = Alignment.Center,
                        maxLines = 2,
                        style = statsTypography
                    )
                    // The button label calls the same onClick as the whole card.
                    renderSpec(spec = LabelSpec.TextSpec(buttonText), modifier = Modifier, onClick = onClick)
                }
            }
        } else {
            Row(modifier = Modifier.fillMaxWidth()) {
                // In the side-by-side layout, the image takes 43% of the width at full height and
                // is shaped only by the card's clip.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(true).build(),
                    placeholder = ColorPainter(WarningColors.imagePlaceholder),
                    error = painterResource(id = R.drawable.dev_campaign),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(0.43f).fillMaxHeight(),
                    contentScale = ContentScale.Crop
                )
                // This is the same text column as the stacked layout, but padded 4dp on every side
                // instead of 16dp horizontally.
                Column(
                    modifier = Modifier.fillMaxSize().padding(4.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                        Text(title.uppercase(), color = textColor, textAlign = TextAlign.Center, style = titleTypography)
                        AutoSizeText(
                            text = description ?: "",
                            modifier = Modifier.padding(vertical = leftSpaceOfTextInfos).weight(1f, false),
                            color = textColor,
                            minFontSize = statsTypography.fontSize * 0.8f,
                            maxFontSize = statsTypography.fontSize * 1.2f,
                            alignment = Alignment.Center,
                            maxLines = 2,
                            style = statsTypography
                        )
                        renderSpec(spec = LabelSpec.TextSpec(buttonText), modifier = Modifier, onClick = onClick)
                }
            }
        }
    }
}
