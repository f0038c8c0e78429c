/*
 * Four player tiers, each carrying the same string PlayerTypeJsonAdapter reads and writes.
 */
package com.quadavex.ssom.common.data

import java.io.Serializable

enum class PlayerType(val value: String) : Serializable {
    LimitedPlayer("limitedPlayer"),
    FreePlayer("freePlayer"),
    StarRider("starRider"),
    LifetimeStarRider("lifetimeStarRider");
}
