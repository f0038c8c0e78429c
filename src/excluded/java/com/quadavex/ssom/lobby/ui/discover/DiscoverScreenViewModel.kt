/*
 * Holds the discover screen's state in one mutable flow and exposes it as combinedState, which
 * re-emits that state whenever the state itself or any observed stream (authentication, survey
 * offers, user, profile, non-null campaigns) emits. The combine lambda ignores the incoming values
 * and returns screenState.value. Because combine waits for every source to emit once, nothing
 * reaches combinedState until all six have produced a value. The private apply methods replace
 * single fields of the state.
 */
package com.quadavex.ssom.lobby.ui.discover

import androidx.lifecycle.ViewModel
import campaign.CampaignProvider
import campaign.SurveyProvider
import com.quadavex.ssom.common.data.AuthenticationData
import com.quadavex.ssom.common.navigation.Navigator
import content.LoadState
import dialog.DialogQueue
import discovery.DiscoverState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import news.NewsDataRepository
import repository.AuthenticationRepository
import settings.AppSettings
import timber.log.Timber
import tracking.EventTracker
import user.UserDataRepository

class DiscoverScreenViewModel(
    private val navigator: Navigator,
    private val newsDataRepository: NewsDataRepository,
    private val userDataRepository: UserDataRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val surveyProvider: SurveyProvider,
    private val campaignProvider: CampaignProvider,
    private val analyticsManager: EventTracker,
    private val dialogQueue: DialogQueue,
    private val appSettings: AppSettings
    ) : ViewModel() {
    /**
     * Single source of truth for the screen, starting from a default DiscoverState; the apply
     * methods below are its only writers here.
     */
    private val screenState = MutableStateFlow(DiscoverState())

    /**
     * Each log-wrapped source has its own catch, so an error from that source is logged and ends
     * only that source rather than throwing into whoever collects combinedState.
     */
    val combinedState = combine(
        screenState,
        authenticationRepository.authenticationStream(),
        surveyProvider.offers,
        userDataRepository.userFlow()
            .map { it }
            .onEach { Timber.d("User data updated") }
            .catch { Timber.d(it, "Failed to observe user data") },
        userDataRepository.profileFlow()
            .map { it }
            .onEach { Timber.d("Profile data updated") }
            .catch { Timber.d(it, "Failed to observe profile data") },
        campaignProvider.campaigns
            .filterNotNull()
            .onEach { Timber.d("Campaigns updated") }
            .catch { Timber.d(it, "Failed to observe campaigns") }
    ) { _ ->
        screenState.value
    }

    private var initialized = false
    private lateinit var authenticationState: StateFlow<AuthenticationData>

    /**
     * Copies the current state and changes only the news field, so the survey field and all others
     * are kept; since screenState is a combine source, the write makes combinedState emit again.
     */
    private fun applyNewsState(newsState: LoadState) {
        screenState.value = screenState.value.copy(news = newsState)
    }

    /**
     * Same copy-and-replace pattern as applyNewsState, touching only the survey field.
     */
    private fun applySurveyState(surveyState: LoadState) {
        screenState.value = screenState.value.copy(survey = surveyState)
    }
}
