/*
 * Immutable record of one server's name, icon, region and availability flags.
 */
package com.quadavex.ssom.common.data

data class ServerInfo(
    val friendlyName: String,
    val full: Boolean,
    val icon: String,
    val id: Int,
    val name: String,
    val online: Boolean,
    val regionId: Int,
    val updateInProgress: Boolean,
)
