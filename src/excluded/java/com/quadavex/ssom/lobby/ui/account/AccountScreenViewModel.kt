/*
 * Builds the account screen's state by merging repository flows and local state holders into one
 * stream of AccountState. On each emission from any source, the combine block reads its inputs by
 * position. It then builds a logged-in state from authentication and game-server data, or a
 * logged-out state when authentication data is null. A separate routine re-reads the GarlaDor
 * status a given number of times with a pause between reads.
 */
package com.quadavex.ssom.lobby.ui.account

import account.AccountState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthenticationRepository
import com.squareup.moshi.Moshi
import com.quadavex.ssom.common.data.AuthenticationData
import com.quadavex.ssom.common.data.PlayerType
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.data.GameServerResponse
import com.quadavex.ssom.networking.data.GarlaDorStatusResponse
import com.quadavex.ssom.networking.data.StarCoinsResponse
import dialogs.DialogQueue
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import result.Result
import server.ServerDataRepository
import tracking.EventTracker
import userdata.UserDataRepository

/**
 * Work started by refreshAccount runs in viewModelScope, so it is cancelled when the view model is
 * cleared.
 */
class AccountScreenViewModel(
    private val authenticationRepository: AuthenticationRepository,
    private val userDataRepository: UserDataRepository,
    private val environmentManager: EnvironmentManager,
    private val serverDataRepository: ServerDataRepository,
    private val analytics: EventTracker,
    private val navigator: Navigator,
    private val dialogQueue: DialogQueue,
    private val moshi: Moshi,
) : ViewModel() {

    private lateinit var authenticationState: StateFlow<AuthenticationData>
    /**
     * Read once at construction; combine emits nothing until this and the authentication flow have
     * each produced a value.
     */
    private val gameServerResponse: Flow<GameServerResponse?> = serverDataRepository.getGameServer()
    private val garlaDorDaysState: MutableStateFlow<Int> = MutableStateFlow(0)
    /**
     * The Empty(0) starting value lets combine use this holder at once, since a MutableStateFlow
     * always has a current value.
     */
    private val starCoinsState: MutableStateFlow<Result<Int>> = MutableStateFlow(Result.Empty(0))

    private val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val garlaDorStatusState: MutableStateFlow<Result<Int>> = MutableStateFlow(Result.Empty(0))
    private val starCoinsBalanceState: MutableStateFlow<Result<Int>> = MutableStateFlow(Result.Empty(0))

    /**
     * With the default of 0 the loop runs zero times. Each call launches its own coroutine, so
     * overlapping calls run side by side.
     */
    fun refreshAccount(numberOfTries: Int = 0) {
        viewModelScope.launch {
            loadAccount(numberOfTries = numberOfTries)
        }
    }

    // Combines the account data sources into a single screen state.
    val accountFlow: Flow<AccountState> = combine(
        authenticationRepository.getUserState(),
        userDataRepository.getGarlaDorStatus()
            .map<GarlaDorStatusResponse?, Result<Int>> { Result.Success(it?.daysLeft ?: 0) }
            .onStart { emit(Result.Loading<Int>().also { it.isLoading = true }) }
            .catch { emit(Result.Error(Exception(it))) },
        userDataRepository.getStarCoins()
            .map<StarCoinsResponse?, Result<Int>> { Result.Success(it?.starCoins ?: 0) }
            .onStart { emit(Result.Loading<Int>().also { it.isLoading = true }) }
            .catch { emit(Result.Error(Exception(it))) },
        gameServerResponse,
        starCoinsState,
        isLoading,
        garlaDorStatusState,
        starCoinsBalanceState,
    ) { states ->
        val authenticationData = states[0] as AuthenticationData?

        val garlaDorStatus = states[1] as Result<Int>

        // The vararg combine passes values as an untyped array, so these casts depend on argument
        // order. Moving or inserting a source shifts every index and makes the casts fail at
        // runtime.
        val starCoinsState = states[2] as Result<Int>

        val gameServerResponse = states[3] as GameServerResponse?

        val starCoinsBalanceState = states[4] as Result<Int>

        val isLoading = states[5] as Boolean

        val garlaDorStatusState = states[6] as Result<Int>

        val starCoinsStateNew = states[7] as Result<Int>

        // Any non-null AuthenticationData yields the full state; its null optional fields fall
        // back to empty strings, false and FreePlayer.
        if (authenticationData != null) {
            val fullName = authenticationData.character?.fullName ?: ""
            val isVerified = authenticationData.isVerified ?: false
            val playerType = authenticationData.subscriptionLevel ?: PlayerType.FreePlayer
            val username = authenticationData.username
            val email = authenticationData.parentEmail
            val friendlyName = gameServerResponse?.friendlyName ?: ""
            // Example: friendlyName "North" and name "eu1" give "North EU1"; a null response gives
            // a single space.
            val gameServerName = gameServerResponse?.name?.uppercase() ?: ""
            val gameServer = "$friendlyName $gameServerName"
            // Fixed mask; no password is read from the authentication data.
            val password = "********"

            AccountState(
                fullName = fullName,
                playerType = playerType,
                starCoins = starCoinsState,
                garlaDorDays = garlaDorStatus,
                starCoinsLoading = starCoinsBalanceState,
                isLoading = isLoading,
                garlaDorStatusState = garlaDorStatusState,
                garlaDorDaysState = starCoinsStateNew,
                username = username,
                email = email,
                isVerified = isVerified,
                password = password,
                gameServer = gameServer,
                loggedOut = false
            )
        } else {
            AccountState(loggedOut = true)
        }
    }

    /**
     * Example: 3 tries take about 2400 ms and make three reads. firstOrNull returns null if the
     * stream ends empty, and each result is discarded, so none of this view model's flows change
     * here.
     */
    private suspend fun loadAccount(numberOfTries: Int) {
        repeat(numberOfTries) {
            delay(800)
            userDataRepository.getGarlaDorStatus().firstOrNull()
        }
    }
}
