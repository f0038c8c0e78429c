/*
 * Binds one PurchasableProduct to a star coin store card and sends its taps back through
 * PurchasableProductsInterface. bind reads the product's appieOffer to set the banner, the double
 * star coin artwork, the tooltip icon and the coin count title. It then sets the price button from
 * productDetails and picks the item image. Both click listeners only call the interface passed to
 * the constructor, so the holder never starts a purchase itself.
 */
package com.quadavex.ssom.zenbetor

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quadavex.ssom.zenbetor.databinding.CardviewStoreItemStarriderBinding
import com.quadavex.ssom.store.PurchasableProduct

/**
 * RecyclerView reuses holders, so bind runs again for each new product and replaces both click
 * listeners; each tap reports the product bound most recently.
 */
class StarCoinItemViewHolder(val binding: CardviewStoreItemStarriderBinding,
    val purchaseableProductsInterface: PurchasableProductsInterface
) : RecyclerView.ViewHolder(binding.root){

    fun bind(purchasableProduct: PurchasableProduct) {

        // isNullOrEmpty treats both null and empty banner text as absent; the banner is then made
        // INVISIBLE rather than GONE, so it still keeps its layout space.
        if(!purchasableProduct.appieOffer.banner_text.isNullOrEmpty()){

            with(binding){

                cardViewBanner.visibility = View.VISIBLE
                cardViewBannerText.visibility = View.VISIBLE

                cardViewBannerText.text = purchasableProduct.appieOffer.banner_text

            }

        } else {

            with(binding){

                cardViewBanner.visibility = View.INVISIBLE
                cardViewBannerText.visibility = View.INVISIBLE

            }

        }

        // Only a true is_double_starcoin changes anything here; for false, the banner image and
        // button background keep whatever they already hold.
        if(purchasableProduct.appieOffer.is_double_starcoin){

            with(binding){

                this.cardViewBanner.setImageResource(R.drawable.bg_offer_banner_double_star_coins)

                this.btnPurchaseStoreItem.background = AppCompatResources.getDrawable(binding.root.context, R.drawable.bg_offer_button_double)

            }

        }

        // Only null hides the tooltip icon, so an empty tool_tip_text still shows it; inside the
        // listener, a null title or tooltip becomes an empty string.
        if(purchasableProduct.appieOffer.tool_tip_text != null){

            with(binding){

                ivStoreItemTooltipImage.visibility = View.VISIBLE
                ivStoreItemTooltipImage.setOnClickListener {

                    purchaseableProductsInterface.showTooltipDialog(productTitle = purchasableProduct.appieOffer.title ?: "", tooltipText = purchasableProduct.appieOffer.tool_tip_text ?: "")

                }

            }

        } else {

            with(binding){

                ivStoreItemTooltipImage.visibility = View.GONE

            }

        }

        // When the original amount is at least the current one, the plain amount is shown;
        // otherwise the original is struck through and the current amount is coloured, e.g.
        // original 500 and current 1000 fill the resource with "500 1000".
        if (purchasableProduct.appieOffer.instant_starcoins_amount_original >= purchasableProduct.appieOffer.instant_starcoins_amount){

                binding.title.text = binding.root.resources.getString(com.quadavex.ssom.resources.R.string.store_quantity_star_coins_new_line, purchasableProduct.appieOffer.instant_starcoins_amount)

            } else {

                val productTitle = binding.root.context.getString(com.quadavex.ssom.resources.R.string.store_quantity_star_coins_new_line_string, purchasableProduct.appieOffer.instant_starcoins_amount_original.toString() + " " + purchasableProduct.appieOffer.instant_starcoins_amount)

                val spannableStringBuilder = SpannableString(productTitle)

                // The strikethrough starts at index 0 and covers as many characters as the
                // original has digits (three for 500), so it relies on the formatted title
                // beginning with that number.
                spannableStringBuilder.setSpan(StrikethroughSpan(), 0, purchasableProduct.appieOffer.instant_starcoins_amount_original.toString().length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

                val getColor = ForegroundColorSpan(binding.root.context.getColor(com.quadavex.ssom.resources.R.color.ss_secondary_blue_700))

                // indexOf finds the first place the current amount's digits occur; for 1000 the
                // colour span covers four characters from there.
                val secondNumberIndexStart = spannableStringBuilder.indexOf(purchasableProduct.appieOffer.instant_starcoins_amount.toString())

                spannableStringBuilder.setSpan(getColor, secondNumberIndexStart, secondNumberIndexStart + purchasableProduct.appieOffer.instant_starcoins_amount.toString().length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

                binding.title.text = spannableStringBuilder

        }


        binding.offerBackground.background = AppCompatResources.getDrawable(itemView.context, R.drawable.bg_offer_starcoins)

        // The safe call leaves the button text null when there are no one-time purchase details.
        binding.btnPurchaseStoreItem.text = purchasableProduct.productDetails.oneTimePurchaseOfferDetails?.formattedPrice

        binding.btnPurchaseStoreItem.setOnClickListener {

            purchaseableProductsInterface.purchaseClicked(purchasableProduct, false)

        }

        // These texts are filled in, but the seven views below are set to GONE on every bind, so
        // none of them appear.
        binding.weeklyStarcoinsText.text = purchasableProduct.appieOffer.weekly_allowance_text
        binding.weeklyStarcoinsAmount.text = "+" + purchasableProduct.appieOffer.weekly_allowance_amount + " sc"

        binding.instantBonusText.text = purchasableProduct.appieOffer.instant_starcoins_text
        binding.instantBonusAmount.text = purchasableProduct.appieOffer.instant_starcoins_amount.toString() + " sc"

        binding.weeklyStarcoinsText.visibility = View.GONE
        binding.weeklyStarcoinsAmount.visibility = View.GONE
        binding.weeklyStarcoinsImage.visibility = View.GONE
        binding.instantBonusText.visibility = View.GONE
        binding.instantBonusAmount.visibility = View.GONE
        binding.instantBonusAmountOriginal.visibility = View.GONE
        binding.instantBonusImage.visibility = View.GONE

        // A non-null bundle_image goes straight to Glide; only a null one falls back to a local
        // drawable picked by the instant amount.
        if(purchasableProduct.appieOffer.bundle_image != null){

            Glide.with(binding.ivStoreItemImage).load(purchasableProduct.appieOffer.bundle_image).into(binding.ivStoreItemImage)

        } else {

            Glide.with(binding.ivStoreItemImage).load(getImageForStarCoinsAmount(amount = purchasableProduct.appieOffer.instant_starcoins_amount, context = binding.ivStoreItemImage.context, isDoubleStarCoins = purchasableProduct.appieOffer.is_double_starcoin)).into(binding.ivStoreItemImage)

        }

    }

    /** Returns the star coins image matching the size of [amount], using the double variant if [isDoubleStarCoins] is set */
    private fun getImageForStarCoinsAmount(context: Context, amount: Int, isDoubleStarCoins: Boolean = false): Drawable {

        // Example: 750 falls in 501..1000 and gives starcoins_m, or starcoins_m_double when
        // doubled; negative amounts match no range and take the xl drawable. The !! throws if
        // getDrawable returns null.
        return AppCompatResources.getDrawable(
            context, when (amount) {
                in 0..100 -> if (isDoubleStarCoins) R.drawable.starcoins_xs_double else R.drawable.starcoins_xs
                in 101..500 -> if (isDoubleStarCoins) R.drawable.starcoins_s_double else R.drawable.starcoins_s
                in 501..1000 -> if (isDoubleStarCoins) R.drawable.starcoins_m_double else R.drawable.starcoins_m
                in 1001..2000 -> if (isDoubleStarCoins) R.drawable.starcoins_l_double else R.drawable.starcoins_l
                else -> if (isDoubleStarCoins) R.drawable.starcoins_xl_double else R.drawable.starcoins_xl
            }
        )!!
    }

}
