/*
 * Shows purchasable store products in a RecyclerView and picks a holder type from each offer's
 * list_type string. getItemViewType maps each product to one of two type codes. onCreateViewHolder
 * builds the matching holder and passes it the shared purchase interface. onBindViewHolder works
 * out the type again for the position, then casts the holder and binds the product. Assigning a
 * new product list redraws every row.
 */
package com.quadavex.ssom.zenbetor

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quadavex.ssom.zenbetor.databinding.CardviewStoreItemStarriderBinding
import com.quadavex.ssom.store.PurchasableProduct

class StoreItemAdapter(
    purchaseableProducts: List<PurchasableProduct>,
    val purchaseableProductsInterface: PurchasableProductsInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_STAR_RIDER = 0
        const val TYPE_STAR_COINS = 1
    }

    var purchaseableProducts: List<PurchasableProduct> = purchaseableProducts
        set(value) {
            field = value
            // Every row is rebound, because no difference between the old and new lists is
            // computed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_STAR_RIDER -> {
                val view = CardviewStoreItemStarriderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return StarRiderItemViewHolder(view, purchaseableProductsInterface)
            }

            TYPE_STAR_COINS -> {
                val view = CardviewStoreItemStarriderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return StarCoinItemViewHolder(view, purchaseableProductsInterface)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on the position's type being the type the holder was created for, since
        // both come from getItemViewType.
        val viewType = getItemViewType(position)
        when (viewType) {
            TYPE_STAR_RIDER -> {
                val storeItemHolder = holder as StarRiderItemViewHolder
                storeItemHolder.bind(purchaseableProducts[position])
            }

            TYPE_STAR_COINS -> {
                val storeItemHolder = holder as StarCoinItemViewHolder
                storeItemHolder.bind(purchaseableProducts[position])
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val currentItem = purchaseableProducts[position].appieOffer
        // Matching is exact and case-sensitive. Only "StarRider" and "StarCoin" are accepted, and
        // any other value, such as "starrider", throws here before a holder is created.
        return when (currentItem.list_type) {
            "StarRider" -> TYPE_STAR_RIDER
            "StarCoin" -> TYPE_STAR_COINS
            else -> throw IllegalArgumentException("Invalid store view type.")
        }
    }

    override fun getItemCount(): Int {
        return purchaseableProducts.size
    }
}
