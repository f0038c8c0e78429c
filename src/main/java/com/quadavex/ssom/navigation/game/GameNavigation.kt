/*
 * Builds the implicit intent that opens the game, packing both auth responses and the optional
 * login queue token as extras under the key constants below.
 */
package com.quadavex.ssom.navigation.game

import android.content.Intent

import com.quadavex.ssom.navigation.data.AppieAuthResponse
import com.quadavex.ssom.navigation.data.AuthResponse

object GameNavigation {

    const val AUTH_RESPONSE = "authresponse"
    const val APPIE_AUTH_RESPONSE = "appieauth"
    const val LOGIN_QUEUE_TOKEN = "loginQueueToken"

    fun openGame(
        appieAuthResponse: AppieAuthResponse,
        authResponse: AuthResponse,
        loginQueueToken: String?,
    ) = Intent("action.game.open").apply {
        putExtra(APPIE_AUTH_RESPONSE, appieAuthResponse)
        putExtra(AUTH_RESPONSE, authResponse)
        // A null token is still put under this key, with a null value.
        putExtra(LOGIN_QUEUE_TOKEN, loginQueueToken)
    }
}
