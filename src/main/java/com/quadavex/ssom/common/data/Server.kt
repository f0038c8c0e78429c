/*
 * Identifies a server by numeric id with an optional name and friendly name.
 */
package com.quadavex.ssom.common.data

import java.io.Serializable

data class Server(
    val id: Int,
    val name: String?,
    val friendlyName: String?
) : Serializable
