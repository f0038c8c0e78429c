package com.quadavex.ssom.common.data

import ap.a_2
import java.io.Serializable

@a_2
enum class PlayerType(val value: String) : Serializable {
    LimitedPlayer("limitedPlayer"),
    FreePlayer("freePlayer"),
    StarRider("starRider"),
    LifetimeStarRider("lifetimeStarRider");
}
