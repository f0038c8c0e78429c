/*
 * Shows preload progress inside a row: an optional italic label with a tap-to-cancel link while
 * downloading, then a 30dp check icon once the game is ready or a ring spinner otherwise. The
 * download state is folded into one 0–100 value across three phases. Cancelling only calls
 * onCancel and recolours the link, so any state change must come back through a new downloadState.
 */
package app.lobby.wifi

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import com.quadavex.ssom.R
import app.download.UpdateState
import app.theme2.WarningColors as AppColors
import unnamed.Singletons.primary as LocalAppTypography

class PreloadContainerContent2(
    private val downloadState: UpdateState,
    private val label: String,
    private val onCancel: () -> Unit
) {
    @Composable
    operator fun invoke(
        rowScope: RowScope,
        canShowCancelButton: Boolean
    ) {
        val isDownloading = downloadState is UpdateState.DownloadingUpdate
        // Splits the ring into phases: downloading fills 0–60, IntProgress 60–80 and Installing
        // 80–100, each truncated toward zero. For example, IntProgress at 50 gives 60 + 10 = 70.
        // Any other state, including the ready state, gives 0.
        val progress = when (downloadState) {
            is UpdateState.DownloadingUpdate -> (downloadState.percentage.times(0.6f)).toInt()
            is UpdateState.IntProgress -> 60 + (downloadState.percentage.times(0.2f)).toInt()
            is UpdateState.Installing -> 80 + (downloadState.percentage.times(0.2f)).toInt()
            else -> 0
        }

        if (canShowCancelButton) {
            // IntrinsicSize.Min sizes the column to its children's largest minimum intrinsic
            // width, so the label and link wrap instead of widening the row.
            Column(
                modifier = Modifier.width(IntrinsicSize.Min),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Remembered only while this branch is composed. Once tapped, the link keeps the
                // pressed colour, and hiding the cancel area drops the flag so it starts unpressed
                // again.
                val isCancelPressed = remember { mutableStateOf(false) }
                val cancelColor = if (isCancelPressed.value) AppColors.linkPressed else AppColors.link
                Text(
                    text = label,
                    color = AppColors.textPrimary,
                    style = LocalAppTypography.current.regular.copy(fontStyle = FontStyle.Italic)
                )

                // Add cancel option when downloading
                if (isDownloading) {
                    Text(
                        text = stringResource(R.string.preload_cancel_download),
                        modifier = Modifier.clickable(onClick = {
                            onCancel()
                            isCancelPressed.value = true
                        }),
                        color = cancelColor,
                        style = LocalAppTypography.current.smallBold.copy(fontStyle = FontStyle.Italic)
                    )
                }
            }
        }

        // Show a check mark once ready to play, otherwise the progress spinner
        if (downloadState == UpdateState.GameUpdatedAndReadyToPlay) {
            Icon(
                painter = painterResource(R.drawable.img_check),
                contentDescription = null,
                modifier = Modifier.size(30.dp),
                tint = AppColors.iconTint
            )
        } else {
            // The percent becomes the 0..1 fraction the indicator expects, so 70 becomes 0.7.
            CircularProgressIndicator(
                progress = { progress / 100f },
                modifier = Modifier.size(30.dp),
                color = AppColors.progressIndicator,
                strokeWidth = 2.5.dp,
                trackColor = AppColors.progressTrack,
                strokeCap = StrokeCap.Butt,
                gapSize = 2.dp
            )
        }
    }
}
