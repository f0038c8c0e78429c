/*
 * Pairs a nullable minimum version string with a nullable date string.
 */
package com.quadavex.ssom.common.data

import java.io.Serializable

data class PlatformSystemRequirement(
    val date: String?,
    val minVersion: String?
) : Serializable
