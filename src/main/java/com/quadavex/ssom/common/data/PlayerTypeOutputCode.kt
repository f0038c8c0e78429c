/*
 * Groups numeric output codes into player categories, several codes sharing one category.
 * fromOutputCode returns the first entry whose codes contain the number, or null for null or
 * unlisted input; for example, 75 gives LifetimeStarRider.
 */
package com.quadavex.ssom.common.data

import java.io.Serializable

enum class PlayerTypeOutputCode(vararg val code: Int) : Serializable {
    LimitedPlayer(3), // 3
    NoMembership(5, 20, 30), // 5, 20, 30
    FreeStarRider(50), // 50
    PayingStarRider(60), // 60
    LifetimeStarRider(70, 71, 75, 80, 95), // 70, 71, 75, 80, 95
    VIP(90), // 90
    Employee(100), // 100
    QA(110), // 110
    GameMaster(120); // 120

    companion object {
        fun fromOutputCode(outputCode: Int?): PlayerTypeOutputCode? {
            outputCode ?: return null
            return entries.firstOrNull { it.code.contains(outputCode) }
        }
    }
}
