/*
 * Immutable id-and-name pair that the native getOnlineFriends function returns in lists.
 */
package com.quadavex.ssom.engine

data class OnlineFriend(
    val id: Int,
    val name: String
)
