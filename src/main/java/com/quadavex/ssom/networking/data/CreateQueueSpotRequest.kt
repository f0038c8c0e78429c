/*
 * Wraps one launcher_hash string as an immutable value.
 */
package com.quadavex.ssom.networking.data

data class CreateQueueSpotRequest (
    val launcher_hash: String
)
