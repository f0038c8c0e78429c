/*
 * Renders one entry of a lazy list of offers by index, choosing a banner layout from the offer's
 * concrete type. Priced offers get a label built from the optional original price and the product
 * key, and their layout is chosen by list type. Redeemable offers get their claim text as the
 * label. Both paths end in OfferBannerUi.renderOfferBanner, with the stored lambdas wrapped in an
 * actions object, and a wrapper of any other type draws nothing.
 */
package zenbetor.ui.store

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.consent.flag.OfferWrapper
import app.consent.flag.OfferWithProduct
import app.consent.flag.OfferWithRedemption
import app.theme2.WarningColors
import app.ui.label.CheckboxLabel
import unnamed.Singletons.primary
import com.quadavex.ssom.R

/**
 * The lambdas are never called here; they are passed into the actions object built for each
 * banner, and enabled is forwarded unchanged.
 */
class OfferItemRenderer(private val offers: List<OfferWrapper>,
                        private val context: Context,
                        private val enabled: Boolean,
                        private val onOfferClick: (OfferWrapper) -> Unit,
                        private val onPurchase: (OfferWrapper) -> Unit) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within offers, otherwise List.get throws IndexOutOfBoundsException.
        val offer = offers[index]
        if (offer is OfferWithProduct) {
            val actualOffer = offer.purchasableOffer
            // With no product key the item renders nothing at all.
            val price = offer.productKey() ?: return
            // With an original price A and key B the label reads "A B", with A in the small
            // originalPrice-coloured style. Without an original price it reads " B", keeping the
            // leading space.
            val priceString = buildAnnotatedString {
                if (offer.originalPriceFormatted() != null) {
                    withStyle(primary.current.xSmallMedium.toSpanStyle().copy(color = WarningColors.originalPrice)) {
                        append(offer.originalPriceFormatted().toString())
                    }
                }
                append(" $price")
            }
            // Dispatch is on the enum ordinal rather than the constant, so reordering
            // OfferListType changes which layout is used. Any ordinal above 1 throws
            // NoWhenBranchMatchedException.
            when (actualOffer.listType.ordinal) {
                // The subtitle is the localized expires prefix plus the local expiry time when one
                // exists, falling back to bannerText. This layout passes no original amount,
                // weekly values or renewal text.
                0 -> zenbetor.ui.store.OfferBannerUi.renderOfferBanner(
                    title = actualOffer.title?.uppercase() ?: "",
                    offerType = actualOffer.listType,
                    subtitle = actualOffer.expiresAtInLocalTime(context)
                        ?.let { "${stringResource(R.string.store_offer_expires)} $it" }
                        ?: actualOffer.bannerText,
                    bannerText = actualOffer.bundleImage ?: "",
                    doubleStarCoin = actualOffer.isDoubleStarCoin,
                    starCoinsAmount = actualOffer.instantStarCoinsAmount,
                    label = CheckboxLabel.AnnotatedString(priceString),
                    callbacks = OfferPrimaryActions(onOfferClick, offer, onPurchase),
                    enabled = enabled
                )
                // Uses the same subtitle rule, and adds the original and secondary coin values,
                // the weekly allowance and renewal text. The renewal text reads
                // LocalContext.current rather than the stored context.
                1 -> zenbetor.ui.store.OfferBannerUi.renderOfferBanner(
                    title = actualOffer.title?.uppercase() ?: "",
                    offerType = actualOffer.listType,
                    subtitle = actualOffer.expiresAtInLocalTime(context)
                        ?.let { "${stringResource(R.string.store_offer_expires)} $it" }
                        ?: actualOffer.bannerText,
                    bannerText = actualOffer.bundleImage ?: "",
                    doubleStarCoin = actualOffer.isDoubleStarCoin,
                    starCoinsAmount = actualOffer.instantStarCoinsAmount,
                    originalAmount = actualOffer.instantStarCoinsAmountOriginal,
                    secondaryText = actualOffer.instantStarCoinsText,
                    weeklyAmount = actualOffer.weeklyAllowanceAmount,
                    weeklyText = actualOffer.weeklyAllowanceText,
                    label = CheckboxLabel.AnnotatedString(priceString),
                    subtitleText = offer.renewalText(LocalContext.current),
                    callbacks = OfferSecondaryActions(onOfferClick, offer, onPurchase),
                    enabled = enabled
                )
                else -> throw NoWhenBranchMatchedException()
            }
        } else if (offer is OfferWithRedemption) {
            // Redemption banners carry no price or coin amount and always use bannerText as the
            // subtitle. They pass the product's componentType and get actions without the purchase
            // lambda.
            val actualOffer = offer.product
            val title = actualOffer.title?.uppercase() ?: ""
            val listType = actualOffer.listType
            val componentType = actualOffer.componentType
            val bundleDescription = actualOffer.bannerText
            val iconResource = actualOffer.bundleImage ?: ""
            val labelString = buildAnnotatedString {
                append(actualOffer.claimButtonText)
            }
            zenbetor.ui.store.OfferBannerUi.renderOfferBanner(
                title = title,
                offerType = listType,
                subtitle = bundleDescription,
                bannerText = iconResource,
                doubleStarCoin = actualOffer.isDoubleStarCoin,
                starCoinsAmount = null,
                label = CheckboxLabel.AnnotatedString(labelString),
                componentType = componentType,
                callbacks = OfferDismissActions(onOfferClick, offer),
                enabled = enabled
            )
        }
    }
}
