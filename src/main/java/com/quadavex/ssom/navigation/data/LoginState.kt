package com.quadavex.ssom.navigation.data

/// the user is logged in or logged out status
sealed class LoginState {
    object LoggedIn : LoginState();
    object LoggedOut : LoginState();
}
