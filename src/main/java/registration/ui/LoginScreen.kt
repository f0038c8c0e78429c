/*
 * Draws the login step: a back button and the email/password form, each of whose callbacks turns
 * into one WelcomeEvent sent through onAction.
 */
package registration.ui

import analytics2.LocalAnalytics
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.account.LoginWithEmailPasswordComponent
import app.ui.label.BackIconButton
import app.welcome.CreateAccountState
import app.welcome.WelcomeEvent

@Composable
public fun ColumnScope.LoginScreen(state: CreateAccountState.LoginState, onAction: (WelcomeEvent) -> Unit): Unit {
    // Read once per composition so it can key the remembered submit handler below.
    val analytics = LocalAnalytics.current

    Box {
        BackIconButton(
            onBackButtonClick = remember(onAction) { { onAction(WelcomeEvent.OnBackIconClicked) } }
        )
    }

    // Each callback is remembered against onAction (and analytics for login), so the form gets the
    // same lambda instance until those inputs change.
    LoginWithEmailPasswordComponent(
        email = state.autofillEmail,
        onForgotPassword = remember(onAction) { { onAction(WelcomeEvent.ForgotPasswordClicked) } },
        onRegister = remember(onAction) { { onAction(WelcomeEvent.ShowRegister) } },
        // The form hands onBack to its email field's focus listener.
        onBack = remember(onAction) { { onAction(WelcomeEvent.EmailFieldFocused) } },
        onLogin = remember(analytics, onAction) { LoginSubmitHandler(analytics, onAction) }
    )
}
