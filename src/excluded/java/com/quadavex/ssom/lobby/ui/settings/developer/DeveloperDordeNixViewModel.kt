/*
 * Exposes four values of the given store as properties, each read once when the view model is
 * built.
 */
package com.quadavex.ssom.lobby.ui.settings.developer

import J9.QuadaVexStore

import androidx.lifecycle.ViewModel

class DeveloperDordeNixViewModel(
    store: QuadaVexStore
) : ViewModel() {
    val offers = store.offers
    val bundles = store.bundles
    val subscriptions = store.subscriptions
    val banners = store.banners
}
