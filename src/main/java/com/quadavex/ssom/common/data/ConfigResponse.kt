/*
 * Holds one configuration snapshot as an immutable value: on/off flags for services and features,
 * system requirements, theme, environment name, endpoint strings and numeric message codes.
 */
package com.quadavex.ssom.common.data

import java.io.Serializable

/**
 * Every property is nullable, so callers must handle null for each one; Java serialization of an
 * instance also needs a non-null systemRequirements to be Serializable.
 */
data class ConfigResponse(
    val serversEnabled: Boolean?,
    val maintenanceMode: Boolean?,
    val crisisMessage: Int?,
    val multiRegionEnabled: Boolean?,
    val remoteContentEnabled: Boolean?,
    val gameFilesVerificationEnabled: Boolean?,
    val offersEnabled: Boolean?,
    val transactionsEnabled: Boolean?,
    val newsEnabled: Boolean?,
    val disableStudioNetwork: Boolean?,
    val systemRequirements: SystemRequirements?,
    val mobileTheme: String?,
    val environment: String?,
    val metricsUrl: String?,
    val gameFilesEndpoint: String?,
    val webSocketEndpoint: String?,
    val messageCode: Int?,
) : Serializable
