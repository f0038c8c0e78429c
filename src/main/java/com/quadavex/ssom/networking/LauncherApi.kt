/*
 * Describes, as a Retrofit interface, the static JSON files behind the launcher. Each suspend call
 * swaps the annotated argument into its {environment} or {version} placeholder and returns the
 * parsed body. The two environment files sit in per-environment folders; the redirect file sits in
 * a fixed ssom folder and is named by version.
 */
package com.quadavex.ssom.networking

import com.quadavex.ssom.networking.data.LauncherConfigResponse
import com.quadavex.ssom.networking.data.NotificationScheduleResponse
import com.quadavex.ssom.networking.data.RedirectResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface LauncherApi {
    @GET("{environment}/sso-launcher-release-config.json")
    suspend fun fetchLauncherConfig(@Path("environment") environment: String): LauncherConfigResponse

    @GET("{environment}/ssom-environment-notifications.json")
    suspend fun fetchNotificationsSchedule(@Path("environment") environment: String): NotificationScheduleResponse

    @GET("ssom/sso-mobile-config-{version}.android.json")
    suspend fun fetchLauncherRedirect(@Path("version") version: String): RedirectResponse
}
