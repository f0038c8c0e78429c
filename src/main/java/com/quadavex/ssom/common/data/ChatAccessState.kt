/*
 * Nullable code and name pair that Moshi reads through its generated adapter.
 */
package com.quadavex.ssom.common.data

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ChatAccessState(
    val code: Int?,
    val name: String?
) : Serializable
