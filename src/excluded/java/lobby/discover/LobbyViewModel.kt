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
    var loaded = false

    val authenticationData: StateFlow<AuthenticationData> = authenticationRepository.credentialsFlow
    /**
     * Holds only the fields set locally (news, header); the combine below overwrites the other
     * fields on every emission.
     */
    private val uiState = MutableStateFlow(DiscoverScreenUiState())

    val garlaDorStatus: Flow<Resource<GarlaDorStatusResponse>> = userDataRepository.settingsFlow

    val starCoinsStatus: Flow<Resource<StarCoinsResponse>> = userDataRepository.inventoryFlow

    // Build the state
    @Suppress("UNCHECKED_CAST")
    val combinedState: Flow<DiscoverScreenUiState> = combine(
        uiState,
        authenticationData,
        surveyProvider.surveys,
        garlaDorStatus,
        starCoinsStatus,
        campaignProvider.campaigns
            .map<List<Campaign>, Resource<List<Campaign>>> { Resource.Success(it) }
            .onStart { emit(Resource.Loading) }
            .catch { emit(Resource.Error(it)) },
    ) { values ->
        val state = values[0] as DiscoverScreenUiState
        // combine with six flows uses its array form, so values come in argument order and are
        // cast by index; reordering the flows above breaks the casts at runtime. No state is
        // emitted until every flow has emitted once. That is why campaigns start with Loading, and
        // an error becomes Error instead of ending the whole flow.
        val auth = values[1] as AuthenticationData
        state.copy(
            playerName = auth.userName,
            survey = values[2] as Survey?,
            garlaDorStatus = values[3] as Resource<GarlaDorStatusResponse>,
            starCoinsStatus = values[4] as Resource<StarCoinsResponse>,
            campaignsData = values[5] as Resource<List<Campaign>>,
        )
    }

    /**
     * Replaces only the news field; combinedState re-emits with it.
     */
    fun updateGarlaDorStatus(value: Resource<List<NewsItem>>) {
        uiState.value = uiState.value.copy(news = value)
    }

    /**
     * Replaces only the header field; combinedState re-emits with it.
     */
    fun updateStarCoinsStatus(value: Resource<Pair<Boolean, String>>) {
        uiState.value = uiState.value.copy(header = value)
    }
}
