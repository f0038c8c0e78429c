/*
 * Declares Retrofit GET endpoints for JSON config files kept per environment. The environment
 * string fills the first path segment, so each environment has its own notification schedule,
 * launcher config and environment config.
 */
package com.quadavex.ssom.networking

import com.quadavex.ssom.networking.data.LauncherConfigResponse
import com.quadavex.ssom.networking.data.NotificationScheduleResponse

import retrofit2.http.GET
import retrofit2.http.Path

@Suppress("RedundantSuspendModifier", "FunctionName") // Methods here have to be declared suspend to present as one for Retrofit
interface ConfigService {

    @GET("{environment}/ssom-environment-notifications.json")
    suspend fun getNotificationsSchedule(@Path("environment") environment: String): NotificationScheduleResponse

    @GET("{environment}/sso-launcher-release-config.json")
    suspend fun getLauncherConfig(@Path("environment") environment: String): LauncherConfigResponse

    /**
     * Parsed straight into a map from names to booleans instead of a typed response class.
     */
    @GET("{environment}/ssom-environment-config.json")
    suspend fun getEnvironmentConfig(@Path("environment") environment: String): Map<String, Boolean>

}
