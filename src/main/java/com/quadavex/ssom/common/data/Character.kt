/*
 * Holds a character's first and last name, joined by a space into fullName.
 */
package com.quadavex.ssom.common.data

import java.io.Serializable

data class Character(
    val firstName: String?,
    val lastName: String?
) : Serializable {
    val fullName = "$firstName $lastName"
}
