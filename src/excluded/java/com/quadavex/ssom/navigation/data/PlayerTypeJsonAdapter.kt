package com.quadavex.ssom.navigation.data

import de.a0_2
import de.o_2
import de.q_2
import de.v_2

import ql.a_2

class PlayerTypeJsonAdapter : q_2<PlayerType>() {
    @o_2
    override fun fromJson(reader: v_2): PlayerType? {
        val value = reader.D()
        // Matching is exact and case-sensitive; any other string gives null instead of a
        // PlayerType.
        return when (value) {
           "freePlayer" -> PlayerType.FreePlayer
           "starRider" -> PlayerType.StarRider
           "lifetimeStarRider" -> PlayerType.LifetimeStarRider
           else -> {
               a_2.a.c("Unknown player type: $value")
               null
           }
        }
    }

    override fun toJson(writer: a0_2, value: PlayerType?) {
        // A null PlayerType is passed through as null rather than mapped to a default string.
        writer.U(when(value) {
            PlayerType.FreePlayer -> "freePlayer"
            PlayerType.StarRider -> "starRider"
            PlayerType.LifetimeStarRider -> "lifetimeStarRider"
            null -> null
        })
    }
}
