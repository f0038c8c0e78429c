/*
 * Lobby item for the account card, carrying login state, a background image and the two button
 * handlers.
 */
package com.quadavex.ssom.lobby.models

import android.view.View
import com.quadavex.ssom.lobby.adapter.LobbyRecyclerAdapter

class AccountModel(
    var userLoggedIn: Boolean,
    val imageResource: Int,
    val onNewAccountClicked: (View) -> Unit,
    val onLoginClicked: (View) -> Unit
): LobbyModel(viewType = LobbyRecyclerAdapter.ViewTypes.ACCOUNT)
