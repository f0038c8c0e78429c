/*
 * Shows one RecyclerView list built from two lists, with static items first and news items after,
 * as one continuous sequence. The view type it reports is the layout id from each model's
 * ViewTypes entry. onCreateViewHolder maps that id back to an entry, inflates the layout and picks
 * the holder class. onBindViewHolder then casts the item to the model class that the holder
 * expects. Each model's viewType must therefore match its class, or that cast throws.
 */
package com.quadavex.ssom.lobby.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quadavex.ssom.lobby.R
import com.quadavex.ssom.lobby.models.AccountModel
import com.quadavex.ssom.lobby.models.AccountViewHolder
import com.quadavex.ssom.lobby.models.LobbyModel
import com.quadavex.ssom.lobby.models.LobbyViewHolder
import com.quadavex.ssom.lobby.models.NewsLoadingModel
import com.quadavex.ssom.lobby.models.NewsLoadingViewHolder
import com.quadavex.ssom.lobby.models.NewsModel
import com.quadavex.ssom.lobby.models.NewsViewHolder
import com.quadavex.ssom.lobby.models.ShopModel
import com.quadavex.ssom.lobby.models.ShopViewHolder

class LobbyRecyclerAdapter(
    private val staticItems: List<LobbyModel>,
    private val newsItems: List<LobbyModel>
) : RecyclerView.Adapter<LobbyViewHolder<*>>() {
    enum class ViewTypes(val layoutResourceId: Int) {
        NEWS(R.layout.layout_news),
        NEWS_LOADING(R.layout.layout_news_loading),
        SHOP(R.layout.layout_shop),
        ACCOUNT(R.layout.layout_account);

        companion object {
            /**
             * Searches the four entries in order and throws for any int that is not one of their
             * layout ids, so only values coming from getItemViewType may be passed in.
             */
            fun fromInt(int: Int): ViewTypes {
                for (vt in values()) {
                    if (vt.layoutResourceId == int) {
                        return vt
                    }
                }
                throw Exception("No corresponding ViewType with code $int")
            }
        }
    }

    override fun getItemCount(): Int = staticItems.size + newsItems.size

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): LobbyViewHolder<*> {
        val viewType = ViewTypes.fromInt(type)
        val viewHolder = LayoutInflater.from(parent.context).inflate(viewType.layoutResourceId, parent, false)

        val newHolder: LobbyViewHolder<*> = when(viewType) {
            ViewTypes.NEWS -> NewsViewHolder(viewHolder)
            ViewTypes.NEWS_LOADING -> NewsLoadingViewHolder(viewHolder)
            ViewTypes.ACCOUNT -> AccountViewHolder(viewHolder)
            ViewTypes.SHOP -> ShopViewHolder(viewHolder)
        }

        return newHolder
    }

    override fun onBindViewHolder(holder: LobbyViewHolder<*>, position: Int) {
        // Positions past the static items index into newsItems. Example: with 2 static and 3 news
        // items, position 3 reads newsItems[1].
        val item = if (position < staticItems.size) {
            staticItems[position]
        } else {
            newsItems[position - staticItems.size]
        }

        // The holder's class decides which cast runs, so the item at this position must be the
        // model paired with that holder's layout.
        when (holder) {
            is NewsViewHolder -> holder.bind(item as NewsModel)
            is NewsLoadingViewHolder -> holder.bind(item as NewsLoadingModel)
            is AccountViewHolder -> holder.bind(item as AccountModel)
            is ShopViewHolder -> holder.bind(item as ShopModel)
        }
    }

    /**
     * Returns a layout id, not an ordinal, and RecyclerView passes it back as the type argument of
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < staticItems.size) {
            return staticItems[position].viewType.layoutResourceId
        } else {
            return newsItems[position - staticItems.size].viewType.layoutResourceId
        }
    }
}
