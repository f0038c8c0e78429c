package app.di

import com.quadavex.ssom.application.QuadaVexApplication
import com.quadavex.ssom.common.data.AuthenticationData

/**
 * Reads the stored session's authentication data, null when nobody is logged in.
 */
class AuthDataLoader(private val application: QuadaVexApplication) {
    fun run(): AuthenticationData? = application.authService.getAuthenticationData()
}
