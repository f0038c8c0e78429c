/*
 * Pairs optional iOS and Android requirements, and either side may be null.
 */
package com.quadavex.ssom.common.data

import java.io.Serializable

data class SystemRequirements(
    val ios: PlatformSystemRequirement?,

    val android: PlatformSystemRequirement?,
) : Serializable
