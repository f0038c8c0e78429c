/*
 * Reports a campaigns flow error downstream as a Failure Resource.
 */
package lobby.discover

import com.quadavex.ssom.networking.apigateway.campaign.Campaign
import app.ui2.Resource
import kotlinx.coroutines.flow.FlowCollector

open class CampaignsDataErrorHandler {

    open suspend operator fun invoke(
        downstream: FlowCollector<Resource<List<Campaign>>>,
        exception: Throwable,
    ) {
        // Wraps the throwable as the cause of a new Exception.
        downstream.emit(Resource.Failure(Exception(exception)))
    }
}
