package app.lobby.wifi

import analytics2.Analytics
import analytics2.Destination
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lobby.ui.OnboardingAction
import app.theme2.WarningColors
import app.ui.label.CheckboxWithText
import app.ui.label.LabelComponents
import app.ui.label.LabelSpec
import com.quadavex.ssom.R

/**
 * The download prompt's body (the Kotlin form of the compiled lambda OnboardingDownloadContent.java):
 * the no-Wi-Fi warning while Wi-Fi only is on and [connected] is false, else the Wi-Fi-only
 * checkbox when the data is not downloaded yet; the play button, disabled while the warning shows;
 * and, before a download, the size it will fetch ([notToggles] MB).
 */
@Composable
fun OnboardingDownloadContent(
    connected: Boolean,
    downloadRequested: MutableState<Boolean>,
    downloadEnabled: Boolean,
    notToggles: Int,
    onDownload: (OnboardingAction) -> Unit,
    analytics: Analytics,
) {
    Row(Modifier.padding(24.dp), verticalAlignment = Alignment.CenterVertically) {
        val wifiMismatch = downloadRequested.value && !connected
        Column(Modifier.padding(end = 16.dp)) {
            if (wifiMismatch) {
                Text(stringResource(R.string.onboarding_no_wifi), color = WarningColors.onPrimary)
            } else if (!downloadEnabled) {
                CheckboxWithText(
                    text = stringResource(R.string.update_alert_wifi_only),
                    checked = downloadRequested.value,
                    onCheckedChange = {
                        analytics.logEvent(Destination.Settings.Download.AccountAction.wifiOnlyToggled)
                        downloadRequested.value = it
                    },
                )
            }
            if (!downloadEnabled) {
                Text(stringResource(R.string.download_files_description, notToggles), color = WarningColors.onPrimary)
            }
        }
        LabelComponents.renderSpec(
            spec = LabelSpec.TextSpec(text = stringResource(R.string.play_button_state_play)),
            enabled = !wifiMismatch,
            onClick = { onDownload(OnboardingAction.PressPlayButton) },
        )
    }
}
