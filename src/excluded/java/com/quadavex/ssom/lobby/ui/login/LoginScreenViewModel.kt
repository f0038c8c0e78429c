/*
 * Keeps a navigator and a private login view state flow that starts from a LoginViewState built
 * with null.
 */
package com.quadavex.ssom.lobby.ui.login

import androidx.lifecycle.ViewModel
import com.quadavex.ssom.common.navigation.Navigator
import kotlinx.coroutines.flow.MutableStateFlow
import loginscreen.LoginViewState

class LoginScreenViewModel(
    private val navigator: Navigator
) : ViewModel() {
    private val viewState = MutableStateFlow(LoginViewState(null))
}
