package com.quadavex.ssom.networking

import java.util.HashMap

/**
 * Holds the mapping of environment ids to environments.
 */
class EnvironmentRegistry(
    val environmentsByName: HashMap<String, Environment>
)
