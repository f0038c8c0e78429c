/*
 * Registers a device token by posting a request body to add_device_token and returning the decoded
 * response.
 */
package com.quadavex.ssom.networking

import com.quadavex.ssom.networking.data.AddDeviceTokenRequest
import com.quadavex.ssom.networking.data.AddDeviceTokenResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface PushService {
  @POST("add_device_token")
  suspend fun addDeviceToken(
    @Body addDeviceTokenRequest: AddDeviceTokenRequest
  ): AddDeviceTokenResponse
}
