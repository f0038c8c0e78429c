/*
 * Forwards each campaign list to the wrapped collector, wrapping a non-empty list in
 * Resource.Data.
 */
package lobby.discover

import app.ui2.Resource
import com.quadavex.ssom.networking.apigateway.campaign.Campaign
import kotlinx.coroutines.flow.FlowCollector

internal class CampaignListMapper(private val collector: FlowCollector<Resource<List<Campaign>>>) :
    FlowCollector<List<Campaign>> {
    override suspend fun emit(value: List<Campaign>) {
        collector.emit(
            if (value.isNotEmpty()) {
                Resource.Data(value)
            } else {
                Resource.None()
            },
        )
    }
}
