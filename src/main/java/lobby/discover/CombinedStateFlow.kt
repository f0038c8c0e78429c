/*
 * Merges six flows into one stream of DiscoverScreenUiState. Each time any flow emits, the latest
 * values are cast by their position in the array, the first survey may open a dialog once, and the
 * base UI state is copied with the player, status, campaign and survey fields. The array must
 * follow the fixed order of UI state, authentication, surveys, star coins, stable status and
 * campaigns; any other order fails with a ClassCastException.
 */
package lobby.discover

import androidx.lifecycle.viewModelScope
import app.ui2.Resource
import com.quadavex.ssom.common.data.AuthenticationData
import com.quadavex.ssom.networking.apigateway.campaign.Campaign
import com.quadavex.ssom.networking.apigateway.garlador.GarlaDorStatusResponse
import com.quadavex.ssom.networking.apigateway.starcoins.StarCoinsResponse
import com.quadavex.ssom.networking.data.Survey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class CombinedStateFlow(
    private val flows: Array<Flow<Any?>>,
    private val viewModel: LobbyViewModel,
) : Flow<DiscoverScreenUiState> {
    override suspend fun collect(collector: FlowCollector<DiscoverScreenUiState>) {
        // combine emits nothing until every flow has emitted at least once, then reruns this block
        // with the latest values from all six.
        combine(*flows) { values ->
            val uiState = values[0] as DiscoverScreenUiState
            val authenticationData = values[1] as AuthenticationData?
            val surveys = values[2] as List<Survey>
            val starCoinsStatus = values[3] as Resource<StarCoinsResponse>
            val stableStatus = values[4] as Resource<GarlaDorStatusResponse>
            val campaigns = values[5] as Resource<List<Campaign>>

            val survey = surveys.firstOrNull()
            // The dialog opens only when the last refresh was not manual, since refreshScreenData
            // stores its flag in hasLoaded, and when the first survey's id differs from the one
            // recorded. Recording the id right away keeps later emissions from opening the same
            // survey again.
            if (survey != null && !viewModel.hasLoaded && survey.id != viewModel.featureFlags?.getLastSurveyShownId()) {
                // Launched in viewModelScope so that this block returns the new state without
                // waiting for the dialog.
                viewModel.viewModelScope.launch { OpenSurveyDialogCollector(viewModel, survey)() }
                viewModel.featureFlags?.setLastSurveyShownId(survey.id)
            }

            // When authentication data is null, the player name is empty and the player type is
            // Resource.None.
            val newState =
                uiState.copy(
                    playerName = authenticationData?.character?.fullName ?: "",
                    playerType =
                        authenticationData?.playerTypeOutputCode?.let { code ->
                            Resource.Data(code)
                        }
                            ?: Resource.None(),
                    garlaDorStatus = stableStatus,
                    starCoinStatus = starCoinsStatus,
                    campaignsData = campaigns,
                    survey = survey,
                )
            newState
        }.collect(collector)
    }
}
