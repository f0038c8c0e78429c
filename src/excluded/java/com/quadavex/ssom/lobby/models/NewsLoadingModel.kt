/*
 * Placeholder news item with no data, where only its view type matters.
 */
package com.quadavex.ssom.lobby.models

import com.quadavex.ssom.lobby.adapter.LobbyRecyclerAdapter

class NewsLoadingModel :
    LobbyModel(viewType = LobbyRecyclerAdapter.ViewTypes.NEWS_LOADING)
