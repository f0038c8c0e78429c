package registration.ui

import analytics2.viewModelFactory
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.account.LoginWithEmailPasswordComponent
import app.ui.label.BackIconButton
import app.welcome.CreateAccountState
import app.welcome.WelcomeEvent

@Composable
public fun ColumnScope.LoginScreen(state: CreateAccountState.LoginState, onAction: (WelcomeEvent) -> Unit): Unit {
    // Callbacks below are keyed on analytics and onAction, so they are rebuilt when either
    // changes.
    val analytics = viewModelFactory.current

    BackIconButton(
        onClick = remember(analytics, onAction) { BackAction(0, analytics, onAction) }
    )

    LoginWithEmailPasswordComponent(
        email = state.autofillEmail,
        onForgotPasswordClick = remember(analytics, onAction) { androidx.credentials.playservices.s_2(1, analytics, onAction) },
        onCreateAccountClick = remember(onAction) { CreateAccountAction(0, onAction) },
        onResetPasswordClick = remember(analytics, onAction) { ResetPasswordAction(analytics, onAction) },
        sendLogin = remember(analytics, onAction) { LoginSubmitHandler(analytics, onAction) }
    )
}
