/*
 * Base holder that fills its view from one model type through bind.
 */
package com.quadavex.ssom.lobby.models

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class LobbyViewHolder<in T : LobbyModel>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(model: T)
}
