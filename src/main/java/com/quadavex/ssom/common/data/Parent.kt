/*
 * Nullable email and id pair that Moshi reads through its generated adapter.
 */
package com.quadavex.ssom.common.data

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Parent(
    val email: String?,
    val id: Long?
) : Serializable
