/*
 * Base for every lobby item, holding the view type that picks its layout.
 */
package com.quadavex.ssom.lobby.models

import com.quadavex.ssom.lobby.adapter.LobbyRecyclerAdapter

open class LobbyModel(val viewType: LobbyRecyclerAdapter.ViewTypes)
