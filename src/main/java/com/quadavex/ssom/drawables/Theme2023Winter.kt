/*
 * Supplies the 2023 winter drawables for every Theme slot. As a data object it is one instance,
 * and its toString is its name.
 */
package com.quadavex.ssom.drawables

import com.quadavex.ssom.R

data object Theme2023Winter : Theme(
    lobbyBackground = R.drawable.theme_2023_winter_launcher_background,
    lobbyStoreCardBackground = R.drawable.theme_2023_winter_launcher_shop,
    lobbyAccountCardBackground = R.drawable.theme_2023_winter_launcher_account,
    lobbyStarterPackCardBackground = R.drawable.theme_2023_winter_launcher_bundle,
)
