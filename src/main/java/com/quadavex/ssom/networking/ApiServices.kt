package com.quadavex.ssom.networking

import com.quadavex.ssom.networking.apigateway.ApiGatewayService

/**
 * Aggregates all API service instances.
 */
class ApiServices(
    val configService: LauncherApi,
    val proxyLauncherService: ProxyLauncherService,
    val apiGatewayService: ApiGatewayService,
    val patchingService: PatchingService
)
