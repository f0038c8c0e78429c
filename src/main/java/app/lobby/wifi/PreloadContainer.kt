/*
 * Lays out the preload screen as a full-size box with the logo pinned to the top-left. The
 * download content is drawn over the logo and rebuilt with the current connection flag from
 * WifiStateObservable. The downloadRequested flag is remembered here, outside the observable's
 * lambda, so it keeps its value when that content recomposes on connectivity changes. It is passed
 * down as mutable state, together with analytics read once from the composition local.
 */
package app.lobby.wifi

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import analytics2.LocalAnalytics
import app.lobby.ui.OnboardingAction
import com.quadavex.ssom.R

@Composable
fun PreloadContainer(
    notToggles: Int,
    downloadEnabled: Boolean,
    modifier: Modifier = Modifier,
    onDownload: (OnboardingAction) -> Unit
) {
    val analytics = LocalAnalytics.current
    val downloadRequested = remember { mutableStateOf(false) }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier.fillMaxSize()
    ) {
        Image(
            painter = painterResource(R.drawable.logo),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .width(70.dp)
                .padding(start = 40.dp, top = 20.dp)
        )
        WifiStateObservable { connected ->
            OnboardingDownloadContent(
                connected = connected,
                downloadRequested = downloadRequested,
                downloadEnabled = downloadEnabled,
                notToggles = notToggles,
                onDownload = onDownload,
                analytics = analytics
            )
        }
    }
}
