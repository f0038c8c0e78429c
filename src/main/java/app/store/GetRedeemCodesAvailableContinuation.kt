/*
 * Returns the redeemable offers by delegating straight to the store's fetchRedeemCodes.
 */
package app.store

import com.quadavex.ssom.networking.data.offers.RedeemableOffer

internal class GetRedeemCodesAvailableContinuation(private val store: GooglePlayQuadaVexStore) {
  suspend fun getRedeemCodesAvailable(): List<RedeemableOffer> = store.fetchRedeemCodes()
}
