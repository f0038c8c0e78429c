/*
 * Pairs an environment with a mutable selection flag that the adapter flips in place.
 */
package com.quadavex.ssom.environnmentselector

import com.quadavex.ssom.networking.Environment

data class EnvironmentModel(
    val environment: Environment,
    var selected: Boolean,
)
