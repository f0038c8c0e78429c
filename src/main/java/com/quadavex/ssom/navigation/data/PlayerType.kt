/*
 * Three player kinds, each paired with its string form in value.
 */
package com.quadavex.ssom.navigation.data

enum class PlayerType(val value: String) {
    FreePlayer("freePlayer"),
    StarRider("starRider"),
    LifetimeStarRider("lifetimeStarRider")
}
