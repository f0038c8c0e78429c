/*
 * Derives the lobby play button's state from five inputs and turns clicks into listener callbacks.
 * The setter of each input recomputes the state and posts it to playButtonState, so observers get
 * a new value after every change. onPlayButtonClicked reads that current value to choose which
 * listener method to call. Because postValue delivers on the main thread later, a click right
 * after a setter can still see the previous state.
 */
package com.quadavex.ssom.lobby

import androidx.lifecycle.MutableLiveData

import com.quadavex.ssom.firebase.RemoteConfig
import com.quadavex.ssom.gamedata.GameUpdateState
import com.quadavex.ssom.lobby.ui.PlayButtonState
import com.quadavex.ssom.navigation.data.LoginQueueState
import com.quadavex.ssom.navigation.data.LoginState
import com.quadavex.ssom.networking.EnvironmentManager

import io.sentry.Sentry

import javax.inject.Inject

class LobbyPlayButtonStateManager @Inject constructor (
    private val environmentManager: EnvironmentManager
) {

    /**
     * Every assignment triggers a recompute and post, even when the new value equals the old one.
     */
    var loggedInState: LoginState = LoginState.LoggedOut
        set(value) {
            field = value
            updateState()
        }

    var updateState: GameUpdateState = GameUpdateState.Default
        set(value) {
            field = value
            updateState()
        }

    var loginQueueState: LoginQueueState = LoginQueueState.NotQueuing
        set(value) {
            field = value
            updateState()
        }

    var gameLaunching: Boolean = false
        set(value) {
            field = value
            updateState()
        }

    var crisisMessageBlockingPlay: Boolean = false
        set(value) {
            field = value
            updateState()
        }

    /**
     * Starts as NotLoggedIn, which matches the LoggedOut default, so observers see a consistent
     * value before any setter runs.
     */
    val playButtonState: MutableLiveData<PlayButtonState> = MutableLiveData(PlayButtonState.NotLoggedIn())

    interface PlayButtonStateListener {
        fun onPlayButtonRequestLogin()
        fun onPlayButtonCheckLatestVersion()
        fun onPlayButtonRetryDownloadVersion()
        fun onPlayButtonRetryCorruptedDownload()
        fun onPlayButtonLaunchGame()
    }

    var playButtonStateListener: PlayButtonStateListener? = null

    /**
     * Login is checked first, so while logged out all other inputs are ignored. When logged in, a
     * non-release build with the bypass flag on goes straight to ReadyToPlay. Otherwise the update
     * state decides, and both verifying stages map to the same Verifying button.
     */
    private fun updateState() {
        playButtonState.postValue(
            when (loggedInState) {
                is LoginState.LoggedOut -> PlayButtonState.NotLoggedIn()
                is LoginState.LoggedIn -> {
                    if (!environmentManager.isRelease() && RemoteConfig.bypassPatcher.value) {
                        // Build has "Bypass Patcher" enabled, skip to ready state
                        PlayButtonState.ReadyToPlay()
                    } else when (updateState) {
                        is GameUpdateState.CheckingForUpdate -> PlayButtonState.CheckingForUpdate()
                        is GameUpdateState.CheckingForUpdateFailed -> PlayButtonState.CheckingForUpdateFailed()
                        is GameUpdateState.UpdateAvailable -> PlayButtonState.UpdateAvailable()
                        is GameUpdateState.DownloadingUpdate -> PlayButtonState.Downloading()
                        is GameUpdateState.VerifyingDownloadedFiles -> PlayButtonState.Verifying()
                        is GameUpdateState.InstallingUpdate -> PlayButtonState.Installing()
                        is GameUpdateState.VerifyingInstalledFiles -> PlayButtonState.Verifying()
                        is GameUpdateState.GameFailedToUpdate -> PlayButtonState.VerifyFailed()
                        is GameUpdateState.GameUpdatedAndReadyToPlay -> {
                            // If client is currently queueing, set button to default state.
                            if (loginQueueState is LoginQueueState.Queueing) {
                                // Queueing outranks crisis and launching. A ready game with an
                                // active login queue shows Default.
                                PlayButtonState.Default()
                            } else when {
                                // Crisis is checked before launching. With crisis and launching
                                // both true, the result is OnGoingCrisis, not
                                // ReadyToPlayLaunching.
                                crisisMessageBlockingPlay -> PlayButtonState.OnGoingCrisis()
                                gameLaunching -> PlayButtonState.ReadyToPlayLaunching()
                                else -> PlayButtonState.ReadyToPlay()
                            }
                        }

                        is GameUpdateState.CorruptGameFiles -> PlayButtonState.CorruptGameFiles()
                        is GameUpdateState.NotEnoughDiskSpace -> PlayButtonState.NotEnoughDiskSpace()
                        is GameUpdateState.Default -> PlayButtonState.Default()
                    }
                }
            }
        )
    }

    /**
     * The breadcrumb records the state at click time for error reports. States with no branch here
     * fall to the no-op. When no listener is attached, the safe calls make every click do nothing.
     */
    fun onPlayButtonClicked() {
        Sentry.addBreadcrumb("Play button clicked: Button State: ${playButtonState.value}")
        when (playButtonState.value) {
            is PlayButtonState.NotLoggedIn -> playButtonStateListener?.onPlayButtonRequestLogin()
            is PlayButtonState.UpdateAvailable -> playButtonStateListener?.onPlayButtonCheckLatestVersion()
            is PlayButtonState.CheckingForUpdateFailed -> playButtonStateListener?.onPlayButtonCheckLatestVersion()
            is PlayButtonState.ReadyToPlay -> playButtonStateListener?.onPlayButtonLaunchGame()
            is PlayButtonState.VerifyFailed -> playButtonStateListener?.onPlayButtonRetryDownloadVersion()
            is PlayButtonState.CorruptGameFiles -> playButtonStateListener?.onPlayButtonRetryCorruptedDownload()
            is PlayButtonState.NotEnoughDiskSpace -> playButtonStateListener?.onPlayButtonRetryDownloadVersion()
            is PlayButtonState.Default -> playButtonStateListener?.onPlayButtonCheckLatestVersion()
            else -> { /* NO-OP */ }
        }
    }
}
