/*
 * Holder for the loading placeholder, and bind leaves the inflated layout unchanged.
 */
package com.quadavex.ssom.lobby.models

import android.view.View

class NewsLoadingViewHolder(itemView: View) : LobbyViewHolder<NewsLoadingModel>(itemView) {
    override fun bind(model: NewsLoadingModel) {}
}
