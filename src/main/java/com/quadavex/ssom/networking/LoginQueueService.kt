/*
 * Declares the Retrofit endpoints for the launcher login queue. A POST creates a queue spot, and
 * the launcherHash path then serves to poll the queue position with GET or to give up the spot
 * with DELETE.
 */
package com.quadavex.ssom.networking

import com.quadavex.ssom.navigation.data.CreateQueueSpotResponse
import com.quadavex.ssom.navigation.data.DeleteQueuePositionResponse
import com.quadavex.ssom.navigation.data.QueuePositionResponse
import com.quadavex.ssom.networking.data.CreateQueueSpotRequest

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

@Suppress("RedundantSuspendModifier", "FunctionName")
interface LoginQueueService {

    @POST("launcher/login-queue")
    suspend fun joinLoginQueue(@Body createQueueSpotRequest: CreateQueueSpotRequest): CreateQueueSpotResponse

    /**
     * DELETE and GET share this path and differ only by HTTP method; Retrofit URL-encodes
     * launcherHash as a path segment.
     */
    @DELETE("launcher/login-queue/{launcherHash}")
    suspend fun leaveLoginQueue(@Path("launcherHash") launcherHash: String): DeleteQueuePositionResponse

    @GET("launcher/login-queue/{launcherHash}")
    suspend fun getQueueStatus(@Path("launcherHash") launcherHash: String): QueuePositionResponse
}
