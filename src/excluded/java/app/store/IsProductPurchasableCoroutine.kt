package app.store

import com.quadavex.ssom.networking.apigateway.ApiGatewayGenericErrorResponse
import com.quadavex.ssom.networking.parseErrorBodyOrThrow
import et.l
import kotlinx.serialization.serializer

/**
 * Returns (true, null) when validation passes, else false with the error body's message.
 */
internal suspend fun GooglePlayQuadaVexStore.isProductPurchasable(
    productId: String,
    offerId: Int,
    isSubscription: Boolean,
): Pair<Boolean, String?> {
    return try {
        environmentProvider.get()
            .validateOffer(productId, offerId.toString(), isSubscription, accountIdState.value)
        Pair(true, null)
    } catch (e: l) {
        // Only l is caught here; any other exception from validateOffer propagates to the caller.
        val body = e.parseErrorBodyOrThrow(serializersModule.serializer<ApiGatewayGenericErrorResponse>())
        Pair(false, body.message)
    }
}
