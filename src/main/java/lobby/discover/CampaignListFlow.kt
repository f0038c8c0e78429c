/*
 * Presents a StateFlow of campaign lists as a Flow of Resource values by collecting the source
 * through a CampaignListMapper that wraps each list for the caller.
 */
package lobby.discover

import app.ui2.Resource
import com.quadavex.ssom.networking.apigateway.campaign.Campaign
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class CampaignListFlow(private val source: StateFlow<List<Campaign>>) :
    Flow<Resource<List<Campaign>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<Campaign>>>) {
        // A StateFlow never completes, so this call suspends until the collecting coroutine is
        // cancelled.
        source.collect(CampaignListMapper(collector))
    }
}
