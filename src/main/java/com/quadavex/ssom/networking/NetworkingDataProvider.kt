package com.quadavex.ssom.networking

/**
 * Provides the different networking components with the data required for sending API requests.
 */
interface NetworkingDataProvider {
  /**
   * Returns the version number of the app.
   */
  fun getVersionNumber(): String?

  /**
   * Returns the authentication token sent with API requests.
   */
  fun getToken(): String?

  /**
   * Returns a unique identifier for the Android device running the app.
   */
  fun getDeviceIdString(): String?
}
