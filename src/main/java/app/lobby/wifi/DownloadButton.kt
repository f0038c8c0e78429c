package app.lobby.wifi

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lobby.ui.ScreenState
import app.theme2.WarningColors
import com.quadavex.ssom.R

/**
 * The onboarding's progress while the game data downloads and installs: one bar for the download,
 * one for unzipping and installing. Without a state both stand at 0.
 */
@Composable
fun downloadButton(modifier: Modifier = Modifier, downloadState: ScreenState.Downloading?) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Column(Modifier.padding(bottom = 24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            downloadProgress(stringResource(R.string.onboarding_downloading), downloadState?.downloadingPercent ?: 0, Modifier)
            downloadProgress(stringResource(R.string.onboarding_installing), downloadState?.installingPercent ?: 0, Modifier)
        }
    }
}

/**
 * [title] with its percentage [style] above a bar filled to it.
 */
@Composable
fun downloadProgress(title: String, style: Int, modifier: Modifier) {
    Column(modifier.width(360.dp)) {
        Text("$title $style%", color = WarningColors.onPrimary)
        LinearProgressIndicator(progress = { style / 100f }, modifier = Modifier.width(360.dp))
    }
}
