/*
 * Fills the Theme slots with the default lobby background and the standard store, new-account and
 * starter-pack card images.
 */
package com.quadavex.ssom.drawables

import com.quadavex.ssom.R

data object ThemeDefault : Theme(
    lobbyBackground = R.drawable.theme_default_lobby_background,
    lobbyStoreCardBackground = R.drawable.store_image_160x120,
    lobbyAccountCardBackground = R.drawable.img_card_newaccount,
    lobbyStarterPackCardBackground = R.drawable.img_card_starterpack,
)
