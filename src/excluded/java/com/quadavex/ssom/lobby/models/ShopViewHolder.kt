/*
 * Binds a ShopModel into the shop card and hands card clicks to the model's handler.
 */
package com.quadavex.ssom.lobby.models

import android.view.View
import com.bumptech.glide.Glide
import com.quadavex.ssom.lobby.databinding.LayoutShopBinding
import com.quadavex.ssom.resources.R

class ShopViewHolder(itemView: View) : LobbyViewHolder<ShopModel>(itemView) {
    private val binding = LayoutShopBinding.bind(itemView)

    override fun bind(model: ShopModel) {
        // A null title resource falls back to the not-available string.
        binding.tvTitle.text = binding.root.context.getString(
            model.titleStringResId ?: R.string.not_available
        )

        Glide.with(binding.ivShopThumbnail)
            .load(model.thumbnailDrawableResId)
            .into(binding.ivShopThumbnail)

        // Reset card opacity
        binding.cardView.alpha = 1f

        // Reads purchasableProduct when the click happens, so a product set after binding is still
        // passed.
        binding.cardView.setOnClickListener { model.onShopClicked?.invoke(it, model.purchasableProduct) }
    }
}
