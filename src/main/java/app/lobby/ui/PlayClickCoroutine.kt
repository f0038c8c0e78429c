/*
 * Handles a play press. It first sets unusedLoadingFlow to true, then acts on the current
 * gameUpdateState. Retry starts a game update for the region, GameUpdatedAndReadyToPlay starts
 * onboarding, and every other state does nothing here.
 */
package app.lobby.ui

import app.download.UpdateState.CheckingForUpdate
import app.download.UpdateState.CheckingForUpdateFailed
import app.download.UpdateState.CorruptGameFiles
import app.download.UpdateState.Default
import app.download.UpdateState.DownloadingUpdate
import app.download.UpdateState.GameUpdatedAndReadyToPlay
import app.download.UpdateState.Installing
import app.download.UpdateState.IntProgress
import app.download.UpdateState.Retry
import app.download.UpdateState.UpdateFailed
import app.download.UpdateState.LongProgress
import app.download.UpdateState.VerifyProgress
import io.sentry.Sentry
import timber.log.Timber

class PlayClickCoroutine(
    private val viewModel: OnboardingViewModel,
) {
    suspend operator fun invoke() {
        // This is set before the when so that, while an update is still in progress, the
        // collectors in OnboardingBindCoroutine start onboarding once the state reaches
        // GameUpdatedAndReadyToPlay.
        viewModel.unusedLoadingFlow.value = true
        when (viewModel.gameUpdateState.value) {
            is Retry -> {
                // regionId is passed through toInt to startGameUpdate. When regionId is null, no
                // update starts, and the error is logged and sent to Sentry instead.
                viewModel.regionId?.let { viewModel.gameDataManager.startGameUpdate(it.toInt()) }
                if (viewModel.regionId == null) {
                    Timber.e("RegionId is null.")
                    Sentry.captureMessage("[Onboarding] 3 RegionId is null.")
                }
            }
            is GameUpdatedAndReadyToPlay -> {
                viewModel.startOnboarding()
            }
            // Downloads in progress, checks and failures take no action beyond the flag set above.
            Default, CheckingForUpdate, is CheckingForUpdateFailed, is DownloadingUpdate, is IntProgress, is Installing, is UpdateFailed, is VerifyProgress, is LongProgress, CorruptGameFiles -> {
            }
        }
    }
}
