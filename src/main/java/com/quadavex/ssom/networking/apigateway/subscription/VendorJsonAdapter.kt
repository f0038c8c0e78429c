/*
 * Maps each vendor's wire string to its constant for the enum adapter.
 */
package com.quadavex.ssom.networking.apigateway.subscription

import com.quadavex.ssom.networking.data.offers.EnumJsonAdapter

class VendorJsonAdapter : EnumJsonAdapter<Vendor>(
    Vendor.entries.associateBy { it.value }
)
