/*
 * Draws a queue banner anchored to the bottom centre of the available space. The left panel shows
 * an icon, a title and a description, and the right panel shows a spinner and the current queue
 * position. Styles come from the theme held by Singletons.primary, and colours come from
 * WarningColors.
 */
package app.lobby.wifi

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import analytics2.ScreenEvent
import analytics2.trackScreenViewOnFirstShown
import app.theme2.WarningColors
import unnamed.Singletons
import app.lobby.ui.OnboardingAction
import app.lobby.ui.ScreenState
import androidx.compose.ui.graphics.Color
import com.quadavex.ssom.R

@Composable
fun QueueAlert(
    modifier: Modifier = Modifier,
    queueState: ScreenState.Queuing?,
    onEvent: (OnboardingAction) -> Unit,
) {
    // This runs on every composition of this function and passes the queue event to the
    // screen-view tracker.
    trackScreenViewOnFirstShown(ScreenEvent.WelcomeScreen.WelcomeEnchantedOnboardingQueue)

    val theme = Singletons.primary.current

    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // Padding comes before clip and background, so the bottom 8 dp stays uncoloured and the
        // visible card is 114 dp of the 122 dp height. The width is held between 500 and 650 dp
        // whatever the parent offers.
        Row(
            modifier = Modifier
                .widthIn(min = 500.dp, max = 650.dp)
                .height(122.dp)
                .padding(bottom = 8.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(color = Color.Transparent, shape = RectangleShape)
                .align(Alignment.BottomCenter),
        ) {
            // This takes 65% of the row's maximum width. At 650 dp that is 422.5 dp, and the
            // weighted right column gets the remaining 227.5 dp.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.65f)
                    .fillMaxHeight()
                    .background(color = WarningColors.primary, shape = RectangleShape),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    modifier = Modifier.padding(bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The content description is null, so accessibility services skip the icon and
                    // read the title beside it.
                    Icon(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(32.dp),
                        painter = painterResource(R.drawable.ic_queue),
                        contentDescription = null,
                    )

                    Text(
                        text = stringResource(R.string.queue_alert_title_text),
                        style = theme.largeBold,
                        color = WarningColors.onPrimary,
                    )
                }
                Text(
                    text = stringResource(R.string.download_queue_description),
                    style = theme.xSmallSemiBold,
                    color = WarningColors.onPrimary,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 4.dp)
                )
            }
            // weight(1f) makes this column take only the width the left column leaves over, so the
            // two panels always fill the row between them.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(color = WarningColors.background, shape = RectangleShape),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.padding(bottom = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // No progress value is given, so the spinner is indeterminate and keeps
                    // animating while the position is shown.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(24.dp),
                        color = WarningColors.primary
                    )
                    Text(
                        text = stringResource(R.string.queue_position),
                        style = theme.smallMedium,
                        color = WarningColors.primary,
                    )
                }
                // When queueState is null the Elvis operator falls back to "?", and the text reads
                // "?" instead of a number.
                Text(
                    text = (queueState?.queuePosition ?: "?").toString(),
                    style = theme.h5,
                    color = WarningColors.primary
                )
            }
        }
    }
}
