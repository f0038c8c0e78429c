/*
 * Groups the drawable resources a theme gives the lobby background and its store, account and
 * starter-pack cards.
 */
package com.quadavex.ssom.drawables

import androidx.annotation.DrawableRes

sealed class Theme(
    @DrawableRes val lobbyBackground: Int,
    @DrawableRes val lobbyStoreCardBackground: Int,
    @DrawableRes val lobbyAccountCardBackground: Int,
    @DrawableRes val lobbyStarterPackCardBackground: Int,
)
