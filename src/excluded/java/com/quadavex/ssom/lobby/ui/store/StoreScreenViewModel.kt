/*
 * Builds the store screen's state by merging a local UI state with login, GarlaDor status and star
 * coin flows from the repositories. The screen can also trigger a refresh and drop a category
 * filter; that filter change updates uiState, which flows through the same combine.
 */
package com.quadavex.ssom.lobby.ui.store

import J9.QuadaVexStore

import b9.DialogQueue

import com.quadavex.ssom.common.data.AuthenticationData
import com.quadavex.ssom.networking.data.GarlaDorStatusResponse
import com.quadavex.ssom.networking.data.StarCoinsResponse

import d9.ThemeProvider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlin.math.max

import r9.StoreCategory
import r9.StoreUiState

import s9.UserDataRepository

import u8.EventTracker

import y8.AuthenticationRepository

class StoreScreenViewModel(
    private val userDataRepository: UserDataRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val quadaVexStore: QuadaVexStore,
    private val themeProvider: ThemeProvider,
    private val analytics: EventTracker,
    private val dialogQueue: DialogQueue,
) : ViewModel() {
    private lateinit var garlaDorStatus: Flow<GarlaDorStatusResponse?>
    private lateinit var starCoins: Flow<StarCoinsResponse?>

    /**
     * Holds the latest garlaDorDaysOwed, set only while combinedScreenState is being collected.
     * Until then it stays 0.
     */
    val garlaDorDays = MutableStateFlow(0)
    private val authenticationData: Flow<AuthenticationData?>
    private val uiState: MutableStateFlow<StoreUiState>
    /**
     * Emits only after all four source flows have produced a value, then recomputes on any change;
     * nothing runs until it is collected.
     */
    val combinedScreenState: Flow<StoreUiState>

    init {
        val garlaDorStatusFlow = userDataRepository.garlaDorStatus
        val starCoinsFlow = userDataRepository.starCoins

        authenticationData = authenticationRepository.authenticationData

        uiState = MutableStateFlow(StoreUiState())

        // themeProvider.storeSearchTag is read on each recomputation, so a change to it shows only
        // when one of the four flows emits.
        combinedScreenState = combine(
            uiState, authenticationData, garlaDorStatusFlow, starCoinsFlow
        ) { screenState, authentication, garlaDor, starCoinsResponse ->
            screenState.copy(
                costPerDay = garlaDor?.costPerDay ?: 0,
                starCoins = starCoinsResponse?.starCoins ?: 0,
                garlaDorDaysOwed = max(30 - (garlaDor?.daysLeft ?: 30), 0).also {
                    garlaDorDays.value = it
                },
                isLoggedIn = authentication != null,
                searchTag = themeProvider.storeSearchTag
            )
        }
    }

    fun refreshGarlaDorData() {
        // Both refreshes run in order in one coroutine, so a failure in the GarlaDor refresh also
        // skips the star coin refresh.
        viewModelScope.launch {
            try {
                userDataRepository.refreshGarlaDorStatus()
                userDataRepository.refreshStarCoins()
            } catch (e: Exception) {
                // Refresh failures are ignored
            }
        }
    }

    fun clearCategoryFilter(category: StoreCategory) {
        // Removing an absent category would change nothing, so the state is only rewritten when
        // the filter holds that category.
        if (uiState.value.filters.contains(category)) {
            uiState.value = uiState.value.copy(
                filters = uiState.value.filters - category
            )
        }
    }

}
