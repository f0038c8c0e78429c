package com.quadavex.ssom.networking

import com.quadavex.ssom.navigation.data.AuthResponse
import com.quadavex.ssom.networking.data.AuthRequest

import retrofit2.http.Body
import retrofit2.http.POST

@Suppress("RedundantSuspendModifier", "FunctionName") // Methods here have to be declared suspend to present as one for Retrofit
interface AuthService {

    /**
     * This relative path is resolved against whatever base URL the Retrofit instance uses.
     */
    @POST("launcher/0.1/auth")
    suspend fun auth(@Body authRequest: AuthRequest): AuthResponse
}
