/*
 * Two singleton states telling whether the user is logged in or out.
 */
package com.quadavex.ssom.networking.data

sealed class LoginState {
    object LoggedOut : LoginState()
    object LoggedIn : LoginState()
}
