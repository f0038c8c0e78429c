/*
 * Binds one store offer for a StarRider bundle into a RecyclerView card. Offer text, amounts,
 * flags and image come from the product's appieOffer, and the price label comes from the Play
 * Billing productDetails. Each call to bind sets text and visibility on the card's views. Clicks
 * are forwarded to PurchasableProductsInterface: the tooltip icon calls showTooltipDialog and the
 * purchase button calls purchaseClicked.
 */
package com.quadavex.ssom.zenbetor

import android.graphics.Paint
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.bumptech.glide.Glide
import com.quadavex.ssom.zenbetor.databinding.CardviewStoreItemStarriderBinding
import com.quadavex.ssom.store.PurchasableProduct

class StarRiderItemViewHolder(
    val binding: CardviewStoreItemStarriderBinding,
    val purchasableProductsInterface: PurchasableProductsInterface
) : RecyclerView.ViewHolder(binding.root)
{

    /**
     * Fills every view in the card from one product and hooks up its click listeners, so it runs
     * again each time the holder is reused for another item.
     */
    fun bind(purchasableProduct: PurchasableProduct) {

        // A null or empty banner text hides both banner views with INVISIBLE, which unlike GONE
        // keeps their space in the layout.
        val bannerText: String? = purchasableProduct.appieOffer.banner_text

        // Show banner if a banner text exists
        if (bannerText != null && bannerText.isNotEmpty()) {

            binding.cardViewBanner.visibility = View.VISIBLE
            binding.cardViewBannerText.visibility = View.VISIBLE
            binding.cardViewBannerText.text = bannerText
        } else {
            binding.cardViewBanner.visibility = View.INVISIBLE
            binding.cardViewBannerText.visibility = View.INVISIBLE
        }

        // Always special background for the "Double starcoins" StarRider bundle
        if (purchasableProduct.appieOffer.is_double_starcoin) {
            // The double starcoin flag swaps the banner image and the purchase button background,
            // whether or not the banner itself is visible.
            binding.cardViewBanner.setImageResource(R.drawable.bg_offer_banner_double_star_coins)
            binding.btnPurchaseStoreItem.background = AppCompatResources.getDrawable(binding.root.context, R.drawable.bg_offer_button_double)
        }

        binding.title.text = purchasableProduct.appieOffer.title

        // The tooltip icon shows only when tooltip text is non-null. On click, a null title is
        // passed as an empty string.
        if (purchasableProduct.appieOffer.tool_tip_text != null) {
            binding.ivStoreItemTooltipImage.visibility = View.VISIBLE
            binding.ivStoreItemTooltipImage.setOnClickListener {
                purchasableProductsInterface.showTooltipDialog(
                    purchasableProduct.appieOffer.title?: "",
                    purchasableProduct.appieOffer.tool_tip_text?: ""
                )
            }
        } else {
            binding.ivStoreItemTooltipImage.visibility = View.GONE
        }

        // One-time products use their single formatted price. Subscriptions use the first pricing
        // phase of the first offer. If any part of either chain is null, the button text becomes
        // null.
        binding.btnPurchaseStoreItem.text = when (purchasableProduct.productDetails.productType) {
            BillingClient.ProductType.INAPP -> purchasableProduct.productDetails.oneTimePurchaseOfferDetails?.formattedPrice
            BillingClient.ProductType.SUBS -> purchasableProduct.productDetails.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()?.formattedPrice
            else -> "Unknown"
        }
        binding.btnPurchaseStoreItem.setOnClickListener {
            purchasableProductsInterface.purchaseClicked(purchasableProduct, false)
        }

        // Try to set every view, and hide if no values are set
        binding.instantBonusText.text = purchasableProduct.appieOffer.instant_starcoins_text
        // The amount gets an " SC" suffix, so 150 becomes "150 SC".
        binding.instantBonusAmount.text = purchasableProduct.appieOffer.instant_starcoins_amount.toString() + " SC"

        // If the original is lower than the current amount, the bonus is shown as raised. For
        // example, with original 100 and amount 150, the amount turns blue and "100 SC" appears
        // struck through. Equal or higher originals hide the struck-through view.
        if (purchasableProduct.appieOffer.instant_starcoins_amount_original < purchasableProduct.appieOffer.instant_starcoins_amount) {
            binding.instantBonusAmount.setTextColor(itemView.context.getColor(com.quadavex.ssom.resources.R.color.ss_secondary_blue_700))
            // Show the original amount
            binding.instantBonusAmountOriginal.visibility = View.VISIBLE
            binding.instantBonusAmountOriginal.text = purchasableProduct.appieOffer.instant_starcoins_amount_original.toString() + " SC"
            binding.instantBonusAmountOriginal.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            // Hide the original amount
            binding.instantBonusAmountOriginal.visibility = View.GONE
        }

        binding.weeklyStarcoinsText.text = purchasableProduct.appieOffer.weekly_allowance_text
        // The weekly amount uses a plus sign and a lowercase suffix, so 20 becomes "+20 sc".
        binding.weeklyStarcoinsAmount.text = "+" + purchasableProduct.appieOffer.weekly_allowance_amount.toString() + " sc"

        // A zero instant amount hides the whole instant row, including the struck-through original
        // set above, even though its texts were already filled.
        if (purchasableProduct.appieOffer.instant_starcoins_amount == 0) {
            binding.instantBonusAmount.visibility = View.GONE
            binding.instantBonusAmountOriginal.visibility = View.GONE
            binding.instantBonusText.visibility = View.GONE
            binding.instantBonusImage.visibility = View.GONE
        }

        if (purchasableProduct.appieOffer.weekly_allowance_amount == 0) {
            binding.weeklyStarcoinsAmount.visibility = View.GONE
            binding.weeklyStarcoinsText.visibility = View.GONE
        }

        // The bundle image is loaded through Glide, tied to the image view's lifecycle. When it is
        // null, no load is started.
        if (purchasableProduct.appieOffer.bundle_image != null) {
            Glide.with(binding.ivStoreItemImage)
                .load(purchasableProduct.appieOffer.bundle_image)
                .into(binding.ivStoreItemImage)
        }
    }
}
