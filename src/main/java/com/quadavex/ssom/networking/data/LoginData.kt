/*
 * Bundles the login email with auth data and optional launcher and game server configuration.
 */
package com.quadavex.ssom.networking.data

import com.quadavex.ssom.common.data.AuthResponse
import com.quadavex.ssom.common.data.ConfigResponse

data class LoginData(
    val email: String,
    val proxyServerData: AuthResponse,
    val launcherConfigData: ConfigResponse?,
    val gameServerConfig: GameServerResponse?
)
