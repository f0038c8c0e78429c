/*
 * Wires the onboarding screen to the view model's flows by launching four independent coroutines
 * in the given scope. The first reports an initial welcome analytic and then initializes
 * onboarding, and the other three forward the login queue states, the update states and the
 * unusedLoadingFlow values to their own collectors. The collectors write onboardingState or
 * loadingState, or call startOnboarding. Two collectors can reach startOnboarding, so it runs
 * whether the game becomes ready before or after unusedLoadingFlow turns true.
 */
package app.lobby.ui

import analytics2.ScreenEvent.WelcomeScreen
import app.download.UpdateState.LongProgress
import app.download.UpdateState.VerifyProgress
import app.download.UpdateState
import app.download.UpdateState.CheckingForUpdateFailed
import app.download.UpdateState.DownloadingUpdate
import app.download.UpdateState.GameUpdatedAndReadyToPlay
import app.download.UpdateState.Installing
import app.download.UpdateState.Retry
import app.download.UpdateState.UpdateFailed
import app.ui.LoginQueueManager.QueueState
import app.ui.LoginQueueManager.QueueState.JoiningQueue
import app.ui.LoginQueueManager.QueueState.NotInQueue
import app.ui.LoginQueueManager.QueueState.QueueError
import app.ui.LoginQueueManager.QueueState.QueuePosition
import app.ui.LoginQueueManager.QueueState.QueueTokenReceived
import app.ui.LoginQueueManager.QueueState.UserLeavingQueue
import app.ui.LoginQueueManager.QueueState.UserLeftQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * All four coroutines are children of scope, so cancelling scope stops them all.
 */
class OnboardingBindCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: OnboardingViewModel,
) {
    /**
     * Each launch returns at once, so invoke does not wait, and the four coroutines run
     * concurrently with no fixed order among their emissions.
     */
    operator fun invoke() {
        scope.launch {
            // first() takes the first value gameUpdateState yields, so isGameDownloaded reflects
            // the state at that moment, and initializeOnboarding runs only after track returns.
            viewModel.analytics.track(
                WelcomeScreen.WelcomeEnchantedOnboardingInitial(
                    wasPreloadStarted = viewModel.gameDataManager.preloaded,
                    isGameDownloaded = viewModel.gameUpdateState.first() is GameUpdatedAndReadyToPlay
                )
            )
            viewModel.initializeOnboarding()
        }

        scope.launch {
            viewModel.loginQueueState
                .collect(EventCollector(viewModel))
        }

        scope.launch {
            viewModel.gameUpdateState
                .collect(StateCollector(viewModel))
        }

        scope.launch {
            viewModel.unusedLoadingFlow
                .collect(ToggleCollector(viewModel))
        }
    }

    /**
     * Turns login queue states into screen states, except that QueueError sets loadingState
     * instead. NotInQueue, UserLeavingQueue and UserLeftQueue change nothing.
     */
    private class EventCollector(
        private val viewModel: OnboardingViewModel,
    ) : FlowCollector<QueueState> {
        override suspend fun emit(event: QueueState) {
            when (event) {
                NotInQueue -> {}
                is QueuePosition -> {
                    // A null position is shown as 1: QueuePosition(null) gives Queuing(1), and
                    // QueuePosition(7) gives Queuing(7).
                    viewModel.onboardingState.value =
                        ScreenState.Queuing(
                            queuePosition = event.position
                                ?: 1
                        )
                }
                // JoiningQueue and QueueTokenReceived both show Loading, and the token is not read
                // here.
                JoiningQueue -> {
                    viewModel.onboardingState.value =
                        ScreenState.Loading
                }
                is QueueTokenReceived -> {
                    viewModel.onboardingState.value =
                        ScreenState.Loading
                }
                is QueueError -> {
                    // onboardingState is left as it was for a queue error.
                    viewModel.loadingState.value =
                        true
                }
                UserLeavingQueue, UserLeftQueue -> {}
            }
        }
    }

    /**
     * Turns update states into screen states, and sends failures to the Retry screen only when
     * their flag allows it. Other failures set loadingState to true and leave onboardingState
     * unchanged.
     */
    private class StateCollector(
        private val viewModel: OnboardingViewModel,
    ) : FlowCollector<UpdateState> {
        override suspend fun emit(updateState: UpdateState) {
            when (updateState) {
                // These states leave the screen unchanged, so whatever was shown last stays.
                UpdateState.Default, is VerifyProgress -> {}
                UpdateState.CheckingForUpdate -> {
                    viewModel.onboardingState.value =
                        ScreenState.Initializing
                }
                is CheckingForUpdateFailed -> {
                    // Only a connectivity failure gets the Retry screen, which carries the failure
                    // itself as errorState.
                    if (updateState.connectivityIssue) {
                        viewModel.onboardingState.value =
                            ScreenState.Retry(
                                errorState = updateState
                            )
                    } else {
                        viewModel.loadingState.value =
                            true
                    }
                }
                // Corrupt files take the same path as a non-retryable failure.
                UpdateState.CorruptGameFiles -> {
                    viewModel.loadingState.value =
                        true
                }
                is LongProgress -> {
                    // Not enough disk space: the retry route shows the free-space alert.
                    viewModel.onboardingState.value =
                        ScreenState.Retry(errorState = updateState)
                }
                is UpdateFailed -> {
                    // retryable decides between the Retry screen and setting loadingState.
                    if (updateState.retryable) {
                        viewModel.onboardingState.value =
                            ScreenState.Retry(
                                errorState = updateState
                            )
                    } else {
                        viewModel.loadingState.value =
                            true
                    }
                }
                is Retry -> {
                    // Retry carries the update's size in MB here, and hasUpdated false tells this
                    // prompt apart from the ready-to-play one.
                    viewModel.onboardingState.value =
                        ScreenState.DownloadPrompt(
                            downloadSizeInMb = updateState.attempt,
                            hasUpdated = false
                        )
                }
                is DownloadingUpdate -> {
                    // The download percentage passes through as it is, with installing held at 0.
                    viewModel.onboardingState.value =
                        ScreenState.Downloading(
                            downloadingPercent = updateState.percentage,
                            installingPercent = 0
                        )
                }
                // Both progress branches map onto a combined range of 200 steps
                is UpdateState.IntProgress -> {
                    // IntProgress fills the lower half of installingPercent: percentage 50 gives
                    // 50 / 200 * 100 = 25, and toInt truncates, so 33 gives 16.
                    viewModel.onboardingState.value =
                        ScreenState.Downloading(
                            downloadingPercent = 100,
                            installingPercent = (updateState.percentage / 200f * 100).toInt()
                        )
                }
                is Installing -> {
                    // Adding 100 puts Installing in the upper half: percentage 50 gives 150 / 200
                    // * 100 = 75, and 100 gives 100.
                    viewModel.onboardingState.value =
                        ScreenState.Downloading(
                            downloadingPercent = 100,
                            installingPercent = ((updateState.percentage + 100) / 200f * 100).toInt()
                        )
                }
                GameUpdatedAndReadyToPlay -> {
                    // When unusedLoadingFlow is already true, as PlayClickCoroutine sets it,
                    // onboarding starts at once. Otherwise a ready prompt with size 0 and
                    // hasUpdated true is shown until the flag turns true.
                    if (viewModel.unusedLoadingFlow.value) {
                        viewModel.startOnboarding()
                    } else {
                        viewModel.onboardingState.value =
                            ScreenState.DownloadPrompt(
                                downloadSizeInMb = 0,
                                hasUpdated = true
                            )
                    }
                }
            }
        }
    }

    /**
     * Covers the other order: the flag turns true after the game is already ready.
     */
    private class ToggleCollector(
        private val viewModel: OnboardingViewModel,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(toggleVal: Boolean) {
            // The update state is read at the moment of emission, so a true value does nothing
            // while an update is still running, and StateCollector starts onboarding later.
            if (toggleVal && viewModel.gameUpdateState.value is GameUpdatedAndReadyToPlay) {
                viewModel.startOnboarding()
            }
        }
    }
}
