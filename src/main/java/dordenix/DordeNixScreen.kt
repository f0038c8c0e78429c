/*
 * Renders a store debug card that lists four offer collections from DordeNixViewModel: Appie
 * offers, Play subscription products, Play one-time purchases, and the visible offers matched
 * between them. Each flow is collected as Compose state, so the card recomposes whenever the view
 * model emits a new list. Every section has a bold heading, then one tinted row per item, or a
 * placeholder line when its list is empty.
 */
package dordenix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.consent.flag.OfferWithProduct
import app.consent.flag.PlayOneTimePurchaseProduct
import app.consent.flag.PlaySubscriptionProduct
import com.quadavex.ssom.R
import components.PrimaryCardContainerWithIconAndTitle
import app.theme2.WarningColors
import unnamed.Singletons

@Composable
fun DordeNixScreen(
	modifier: Modifier = Modifier,
	viewModel: DordeNixViewModel = hiltViewModel()
) {
	// Each flow starts as an empty list, so until its first emission every section shows its empty
	// placeholder.
	val appieOffers by viewModel.appieOffers.collectAsState(initial = emptyList())
	val playSubscriptionOffers by viewModel.playSubscriptionOffers.collectAsState(initial = emptyList())
	val playOneTimePurchases by viewModel.playOneTimePurchases.collectAsState(initial = emptyList())
	val visibleOffers by viewModel.visibleOffers.collectAsState(initial = emptyList())
	
	PrimaryCardContainerWithIconAndTitle(
		modifier = modifier.fillMaxWidth(),
		title = "Store Debug",
		headerIcon = R.drawable.ic_settings_help,
		backgroundColor = WarningColors.background,
		content = {
			Text(
				text = "Appie Offers",
				style = Singletons.primary.current.bold
			)
			appieOffers.forEachIndexed { index, offer ->
				// Rows alternate between a stronger and a lighter tint
				FlowRow(
					modifier = Modifier.fillMaxWidth().background(
						if (index % 2 == 0) {
							// Row tint follows index parity: rows 0, 2, 4… use alpha 0.3 and rows
							// 1, 3, 5… use alpha 0.1, giving alternating stripes.
							WarningColors.background.copy(alpha = 0.3f)
						} else {
							WarningColors.background.copy(alpha = 0.1f)
						}
					)
				) {
					// A null group or sub-product id prints as "-", so an offer with only
					// productId "p1" and title "Gold" reads "- / p1 / -: Gold".
					Text("${offer.productGroupId ?: "-"} / ${offer.productId} / ${offer.subProductId ?: "-"}: ${offer.title}")
				}
			}
			if (appieOffers.isEmpty()) {
				Text("No Appie Offers")
			}
			
			Text(
				text = "Play Subscription Offers",
				style = Singletons.primary.current.bold,
				modifier = Modifier.padding(top = 16.dp)
			)
			playSubscriptionOffers.forEachIndexed { index, offer ->
				FlowRow(
					modifier = Modifier.fillMaxWidth().background(
						if (index % 2 == 0) {
							WarningColors.background.copy(alpha = 0.3f)
						} else {
							WarningColors.background.copy(alpha = 0.1f)
						}
					)
				) {
					// The row shows only the product's own string form; any change to what it
					// displays must happen in that type's toString.
					Text("$offer")
				}
			}
			if (playSubscriptionOffers.isEmpty()) {
				Text("No Play Subscription Offers (com.android.billingclient)")
			}
			
			Text(
				text = "Play One Time Purchases",
				style = Singletons.primary.current.bold,
				modifier = Modifier.padding(top = 16.dp)
			)
			playOneTimePurchases.forEachIndexed { index, purchase ->
				FlowRow(
					modifier = Modifier.fillMaxWidth().background(
						if (index % 2 == 0) {
							WarningColors.background.copy(alpha = 0.3f)
						} else {
							WarningColors.background.copy(alpha = 0.1f)
						}
					)
				) {
					Text("${purchase.displayPrice}: ${purchase.billingProductDetails}")
				}
			}
			if (playOneTimePurchases.isEmpty()) {
				Text("No Play One Time Purchases (com.android.billingclient)")
			}
			
			Text(
				text = "Visible / Matched Offers (Appie AND Google)",
				style = Singletons.primary.current.bold,
				modifier = Modifier.padding(top = 16.dp)
			)
			visibleOffers.forEachIndexed { index, offer ->
				FlowRow(
					modifier = Modifier.fillMaxWidth().background(
						if (index % 2 == 0) {
							WarningColors.background.copy(alpha = 0.3f)
						} else {
							WarningColors.background.copy(alpha = 0.1f)
						}
					)
				) {
					// Only offers that wrap a subscription product show the offer ids and the
					// renewal text, and renewalText is given the Context of the current
					// composition.
					if (offer is OfferWithProduct && offer.product is PlaySubscriptionProduct) {
						Text("${offer.purchasableOffer.productGroupId ?: "-"} / ${offer.purchasableOffer.productId} / ${offer.purchasableOffer.subProductId ?: "-"} : ${offer.productKey()} \n${offer.renewalText(LocalContext.current)}")
					} else {
						// Every other offer still gets a row through safe casts, so a failed cast
						// prints "null", for example "null: null" for an offer that is not an
						// OfferWithProduct.
						Text("${((offer as? OfferWithProduct)?.product as? PlayOneTimePurchaseProduct)?.displayPrice}: ${(offer as? OfferWithProduct)?.productKey()}")
					}
				}
			}
			if (visibleOffers.isEmpty()) {
				Text("No visible offers")
			}
		}
	)
}
