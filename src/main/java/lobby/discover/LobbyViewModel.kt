/*
 * Holds the lobby's repositories and services and merges their flows into one
 * DiscoverScreenUiState stream. News and trailer state live in a private MutableStateFlow that the
 * two update methods replace by copying. CombinedStateFlow then joins that flow with credentials,
 * surveys, star coins, the settings-based status and the campaign list.
 */
package lobby.discover

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import com.quadavex.ssom.common.data.AuthenticationData
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.networking.apigateway.campaign.Campaign
import com.quadavex.ssom.networking.apigateway.garlador.GarlaDorStatusResponse
import com.quadavex.ssom.networking.apigateway.starcoins.StarCoinsResponse
import com.quadavex.ssom.networking.data.NewsItem
import com.quadavex.ssom.networking.data.Survey
import app.ui2.Resource
import app.newsdata.NewsDataRepository
import app.ui.UserDataRepository
import app.session.AuthService
import lobby.provider.SurveyProvider
import lobby.provider.CampaignProvider
import analytics2.Analytics
import app.dialog.DialogController
import app.session.ServerUrls
import app.data.prefs.SessionPreferences

class LobbyViewModel(
    val navigator: Navigator,
    val newsDataRepository: NewsDataRepository,
    val userDataRepository: UserDataRepository,
    val authenticationRepository: AuthService,
    val surveyProvider: SurveyProvider,
    val campaignProvider: CampaignProvider,
    val analyticsManager: Analytics,
    val dialogQueue: DialogController,
    val featureFlags: SessionPreferences?,
    val buildDetailsProvider: ServerUrls
) : ViewModel() {
    var hasLoaded = false

    val authenticationData: StateFlow<AuthenticationData?> = authenticationRepository.credentialsFlow
    private val uiState = MutableStateFlow(DiscoverScreenUiState())

    val garlaDorStatus: Flow<Resource<GarlaDorStatusResponse>> = userDataRepository.settingsFlow

    val starCoinsStatus: Flow<Resource<StarCoinsResponse>> = userDataRepository.inventoryFlow

    // Build the state
    @Suppress("UNCHECKED_CAST")
    val combinedState: Flow<DiscoverScreenUiState> = CombinedStateFlow(arrayOf(
        uiState,
        authenticationData,
        surveyProvider.surveys,
        starCoinsStatus,
        garlaDorStatus,
        CampaignListFlow(campaignProvider.campaigns)
            .onStart { CampaignsDataCollector()(this) }
            .catch { CampaignsDataErrorHandler()(this, it) },
    ), this)

    /**
     * Sets newsItemState, and copy keeps every other field. StateFlow does not emit a value equal
     * to the current one, so an unchanged state reaches no collector.
     */
    fun updateGarlaDorStatus(value: Resource<List<NewsItem>>) {
        uiState.value = uiState.value.copy(newsItemState = value)
    }

    /**
     * Sets trailerItemState, which LobbyContent reads as the header's show-image flag and title.
     */
    fun updateStarCoinsStatus(value: Resource<Pair<Boolean, String?>>) {
        uiState.value = uiState.value.copy(trailerItemState = value)
    }
}
