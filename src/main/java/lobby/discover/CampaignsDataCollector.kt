/*
 * Acts as the start step of a campaigns flow: invoking it emits one loading-state Resource
 * downstream and returns.
 */
package lobby.discover

import com.quadavex.ssom.networking.apigateway.campaign.Campaign
import app.ui2.Resource
import kotlinx.coroutines.flow.FlowCollector

open class CampaignsDataCollector {

    open suspend operator fun invoke(
        downstream: FlowCollector<Resource<List<Campaign>>>,
    ) {
        downstream.emit(Resource.Loading(loading = true))
    }
}
