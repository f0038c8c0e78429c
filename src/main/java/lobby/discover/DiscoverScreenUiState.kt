/*
 * Holds an immutable snapshot of the discover screen. Each remote section is a Resource that
 * starts as None, so copy can update one section while the others keep their state.
 */
package lobby.discover

import com.quadavex.ssom.common.data.PlayerTypeOutputCode
import com.quadavex.ssom.networking.apigateway.campaign.Campaign
import com.quadavex.ssom.networking.apigateway.garlador.GarlaDorStatusResponse
import com.quadavex.ssom.networking.apigateway.starcoins.StarCoinsResponse
import com.quadavex.ssom.networking.data.NewsItem
import com.quadavex.ssom.networking.data.Survey
import app.ui2.Resource
import kotlin.Pair

data class DiscoverScreenUiState(
    val playerName: String = "",
    val newsItemState: Resource<List<NewsItem>> = Resource.None(),
    val trailerItemState: Resource<Pair<Boolean, String?>> = Resource.None(),
    val playerType: Resource<PlayerTypeOutputCode> = Resource.None(),
    val starCoinStatus: Resource<StarCoinsResponse> = Resource.None(),
    val garlaDorStatus: Resource<GarlaDorStatusResponse> = Resource.None(),
    val campaignsData: Resource<List<Campaign>> = Resource.None(),
    val survey: Survey? = null
)
