package com.quadavex.ssom.networking.apigateway.horses

import zj.q_2

/**
 * The two lists are independent; nothing here requires equal sizes.
 */
internal data class HorseNamesAvailableResponse(
    @q_2(name = "part1")
    val firstNames: List<String>,
    @q_2(name = "part2")
    val lastNames: List<String>,
)
