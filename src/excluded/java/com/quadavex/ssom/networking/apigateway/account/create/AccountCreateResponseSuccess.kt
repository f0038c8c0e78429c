package com.quadavex.ssom.networking.apigateway.account.create

import zj.q_2

/**
 * Data class representing the deserialized success response after a successful
 * account creation request, including a created account ID.
 */
data class AccountCreateResponseSuccess(
    @q_2(name = "account_id") val accountId: Int,
    @q_2(name = "parent_id") val parentId: Int?,
    @q_2(name = "region_id") val regionId: Int,
    @q_2(name = "server_id") val serverId: Int,
)
