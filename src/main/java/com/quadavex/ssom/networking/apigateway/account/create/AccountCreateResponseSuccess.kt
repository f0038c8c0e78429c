package com.quadavex.ssom.networking.apigateway.account.create

import com.squareup.moshi.Json

/**
 * Data class representing the deserialized success response after a successful
 * account creation request, including a created account ID.
 */
data class AccountCreateResponseSuccess(
    @Json(name = "account_id") val accountId: Int,
    @Json(name = "parent_id") val parentId: Int?,
    @Json(name = "region_id") val regionId: Int,
    @Json(name = "server_id") val serverId: Int,
)
