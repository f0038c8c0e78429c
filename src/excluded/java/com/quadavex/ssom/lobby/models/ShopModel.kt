/*
 * Shop card item with an optional title resource, a drawable thumbnail, and a nullable product and
 * click handler that can be reassigned later.
 */
package com.quadavex.ssom.lobby.models

import android.view.View
import com.quadavex.ssom.lobby.adapter.LobbyRecyclerAdapter
import com.quadavex.ssom.store.PurchasableProduct

class ShopModel(
    val titleStringResId: Int?,
    val thumbnailDrawableResId: Int,
    var purchasableProduct: PurchasableProduct?,
    var onShopClicked: ((View, PurchasableProduct?) -> Unit)?
) : LobbyModel(viewType = LobbyRecyclerAdapter.ViewTypes.SHOP)
