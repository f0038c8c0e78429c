/*
 * News entry with a title, a thumbnail address and an optional click callback that defaults to
 * null.
 */
package com.quadavex.ssom.lobby.models

import com.quadavex.ssom.lobby.adapter.LobbyRecyclerAdapter

class NewsModel(
    val title: String,
    val thumbnailUrl: String,
    val newsItemClickCallback: (() -> Unit)? = null
) : LobbyModel(viewType = LobbyRecyclerAdapter.ViewTypes.NEWS)
