/*
 * Declares callbacks a store card uses to report a purchase tap or a tooltip request.
 */
package com.quadavex.ssom.zenbetor

import com.quadavex.ssom.store.PurchasableProduct

interface PurchasableProductsInterface {

    fun purchaseClicked(purchaseableProduct: PurchasableProduct,
                        autoLaunch: Boolean)

    fun showTooltipDialog(productTitle: String,
                          tooltipText: String)
}
