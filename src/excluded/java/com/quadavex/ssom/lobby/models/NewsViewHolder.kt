/*
 * Fills a news card with the model's title and a thumbnail loaded by Glide, and passes card clicks
 * on to the model's callback.
 */
package com.quadavex.ssom.lobby.models

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.quadavex.ssom.lobby.R
import com.quadavex.ssom.lobby.databinding.LayoutNewsBinding

class NewsViewHolder(itemView: View) : LobbyViewHolder<NewsModel>(itemView) {
    private val binding = LayoutNewsBinding.bind(itemView)

    override fun bind(model: NewsModel) {
        binding.tvNewsTitle.text = model.title
        // Shows the placeholder drawable until the image loads, then cross-fades to it.
        Glide.with(binding.ivNewsThumbnail)
            .load(model.thumbnailUrl)
            .placeholder(R.drawable.header470)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivNewsThumbnail)

        // With no callback, a click does nothing.
        binding.cardView.setOnClickListener { model.newsItemClickCallback?.invoke() }
    }
}
