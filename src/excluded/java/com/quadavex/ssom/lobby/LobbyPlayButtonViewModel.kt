/*
 * Derives the lobby play button's shown state from four inputs (login state, game update state,
 * login queue state and the crisis flag) and turns button clicks into events. Each input's setter
 * stores the value and then calls updateState(), which rebuilds the state from all four inputs and
 * posts it to playButtonState. onPlayButtonClicked reads the last value of playButtonState and
 * posts the event that matches it. Because postValue is delivered later on the main thread, a
 * click right after an input changes can still act on the previous state.
 */
package com.quadavex.ssom.lobby

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hadilq.liveevent.LiveEvent
import com.quadavex.ssom.gamedata.GameUpdateState
import com.quadavex.ssom.lobby.ui.PlayButtonState
import com.quadavex.ssom.navigation.data.LoginQueueState
import com.quadavex.ssom.navigation.data.LoginState
import io.sentry.Sentry

/**
 * Handles state for the play button
 */
class LobbyPlayButtonViewModel : ViewModel() {

    /**
     * This flag only matters once the player is logged in, the game is updated and the player is
     * not queueing. In that case it turns ReadyToPlay into OnGoingCrisis.
     */
    var crisisMessageBlockingPlay: Boolean = false
        set(value) {
            field = value
            updateState()
        }

    /**
     * Starts as NotLoggedIn to match the initial LoggedOut login state, because no setter has run
     * yet.
     */
    val playButtonState = MutableLiveData<PlayButtonState>(PlayButtonState.NotLoggedIn())

    var loggedInState: LoginState = LoginState.LoggedOut
        set(value) {
            field = value
            updateState()
        }

    /**
     * This property has the same name as the private method. Calls written with parentheses, as in
     * the setters, resolve to the method.
     */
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


    /**
     * These three are LiveEvent streams, so each posted Unit is a one-shot request such as start
     * the game, check the version or log in.
     */
    val startGameEvent = LiveEvent<Unit>()
    val startCheckLatestVersionEvent = LiveEvent<Unit>()
    val startLoginEvent = LiveEvent<Unit>()
    /**
     * These two are plain MutableLiveData holding Boolean?. Clicks post null and then true, so
     * observers must treat null as no request.
     */
    val retryDownloadVersionEvent = MutableLiveData<Boolean?>()
    val retryCorruptedDownloadEvent = MutableLiveData<Boolean?>()

    /**
     * Login state is checked first, so update and queue state only matter when logged in. For
     * example, LoggedIn with GameUpdatedAndReadyToPlay, not queueing and the crisis flag false
     * gives ReadyToPlay. With the flag true it gives OnGoingCrisis.
     */
    private fun updateState() {
        // If not logged in -> NotLoggedIn
        // If logged in -> CheckingForUpdate -> UpdateAvailable -> DownloadingUpdate -> InstallingUpdate -> PLAY
        val state = when (loggedInState) {
            is LoginState.LoggedOut -> PlayButtonState.NotLoggedIn()
            is LoginState.LoggingIn -> PlayButtonState.Hidden()
            is LoginState.LoggedIn -> {
                when (updateState) {
                    is GameUpdateState.CheckingForUpdate -> PlayButtonState.CheckingForUpdate()
                    is GameUpdateState.CheckingForUpdateFailed -> PlayButtonState.CheckingForUpdateFailed()
                    is GameUpdateState.UpdateAvailable -> PlayButtonState.UpdateAvailable()
                    is GameUpdateState.DownloadingUpdate -> PlayButtonState.Downloading()
                    is GameUpdateState.VerifyingDownloadedFiles -> PlayButtonState.Verifying()
                    is GameUpdateState.InstallingUpdate -> PlayButtonState.Installing()
                    is GameUpdateState.VerifyingInstalledFiles -> PlayButtonState.Verifying()
                    is GameUpdateState.GameFailedToUpdate -> PlayButtonState.VerifyFailed()
                    is GameUpdateState.GameUpdatedAndReadyToPlay -> {
                        // Queueing takes priority over the crisis flag: a queueing player gets
                        // Hidden whatever the flag holds.
                        when (loginQueueState) {
                            is LoginQueueState.Queueing -> {
                                // Hide button when player is queuing to enter ssom
                                PlayButtonState.Hidden()
                            }

                            else -> {
                                if (crisisMessageBlockingPlay) {
                                    PlayButtonState.OnGoingCrisis()
                                } else {
                                    PlayButtonState.ReadyToPlay()
                                }
                            }
                        }
                    }
                    is GameUpdateState.CorruptGameFiles -> PlayButtonState.CorruptGameFiles()
                    is GameUpdateState.NotEnoughDiskSpace -> PlayButtonState.NotEnoughDiskSpace()
                    is GameUpdateState.Default -> PlayButtonState.Hidden()
                }
            }
        }
        playButtonState.postValue(state)
    }

    fun onPlayButtonClicked() {
        // The breadcrumb records which state the click acted on.
        Sentry.addBreadcrumb("Play button clicked: Button State: ${playButtonState.value}")
        // States that show progress or block play fall into the empty branch. The null case covers
        // playButtonState before its first value.
        when (playButtonState.value) {
            is PlayButtonState.NotLoggedIn -> {
                startLoginEvent.postValue(Unit)
            }
            is PlayButtonState.UpdateAvailable -> {
                startCheckLatestVersionEvent.postValue(Unit)
            }
            is PlayButtonState.CheckingForUpdateFailed -> {
                startCheckLatestVersionEvent.postValue(Unit)
            }
            is PlayButtonState.ReadyToPlay -> {
                startGameEvent.postValue(Unit)
            }
            is PlayButtonState.VerifyFailed -> {
                // Verify failures and, below, low disk space both request
                // retryDownloadVersionEvent. Corrupt files use the separate
                // retryCorruptedDownloadEvent.
                retryDownloadVersionEvent.postValue(null)
                retryDownloadVersionEvent.postValue(true)
            }
            is PlayButtonState.CorruptGameFiles -> {
                retryCorruptedDownloadEvent.postValue(null)
                retryCorruptedDownloadEvent.postValue(true)
            }
            is PlayButtonState.NotEnoughDiskSpace -> {
                retryDownloadVersionEvent.postValue(null)
                retryDownloadVersionEvent.postValue(true)
            }
            is PlayButtonState.Hidden,
            is PlayButtonState.Downloading,
            is PlayButtonState.CheckingForUpdate,
            is PlayButtonState.Installing,
            is PlayButtonState.OnGoingCrisis,
            is PlayButtonState.Verifying,
            null -> {
            }
        }
    }

}
