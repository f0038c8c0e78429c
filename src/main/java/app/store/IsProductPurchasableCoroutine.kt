/*
 * Asks the server whether the current account may buy an offer. A normal return from validateOffer
 * means yes, and an HTTP error gives false with the message from the error body.
 */
package app.store

import com.quadavex.ssom.networking.apigateway.ApiGatewayGenericErrorResponse
import com.quadavex.ssom.networking.parseErrorBodyOrThrow
import com.squareup.moshi.adapter
import retrofit2.HttpException

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun GooglePlayQuadaVexStore.isProductPurchasable(
    productId: String,
    offerId: Int,
    isSubscription: Boolean,
): Pair<Boolean, String?> {
    return try {
        environmentProvider.getEnvironment()
            .validateOffer(productId, offerId.toString(), isSubscription, accountIdState.value)
        Pair(true, null)
    } catch (e: HttpException) {
        // Only HttpException is caught here; any other exception from validateOffer propagates to the caller.
        val body = e.parseErrorBodyOrThrow(moshi.adapter<ApiGatewayGenericErrorResponse>())
        Pair(false, body.message)
    }
}
