package com.quadavex.ssom.networking.data

import ij.r_2

/**
 * Every field is required, and receipt holds a nested AppieReceipt.
 */
@r_2(generateAdapter = true)
data class AppieRegisterPurchaseRequest (
    val product_id: String,
    val receipt: AppieReceipt,
    val iap_currency: String,
    val price: String
)
