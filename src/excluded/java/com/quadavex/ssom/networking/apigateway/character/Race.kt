package com.quadavex.ssom.networking.apigateway.character

import zj.q_2

/**
 * Medal counts stay separate; a total needs summing, e.g. 2+1+0=3.
 */
data class Race(
    @q_2(name = "bronze_medals_count") val bronzeMedalsCount: Int,
    @q_2(name = "gold_medals_count") val goldMedalsCount: Int,
    val name: RaceName,
    @q_2(name = "silver_medals_count") val silverMedalsCount: Int
)
