/*
 * Carries the count that goes with a media listing response.
 */
package com.quadavex.ssom.networking.data

data class MediaMeta(
        val count: Int
)
