/*
 * Submits the login form when invoked: hides the keyboard if a controller was given, clears focus,
 * then passes the current email and password values to onLogin.
 */
package app.account;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginSubmitAction implements Function0 {
   public final SoftwareKeyboardController loginService;
   public final FocusManager sessionState;
   public final Function2 onLogin;
   public final MutableState emailState;
   public final MutableState passwordState;

   public LoginSubmitAction(SoftwareKeyboardController loginService, FocusManager sessionState, Function2 onLogin, MutableState emailState, MutableState passwordState) {
      this.loginService = loginService;
      this.sessionState = sessionState;
      this.onLogin = onLogin;
      this.emailState = emailState;
      this.passwordState = passwordState;
   }

   @Override
   public final Object invoke() {
      SoftwareKeyboardController service = this.loginService;
      // Only the keyboard controller is null-checked; sessionState and onLogin must be non-null.
      if (service != null) {
         service.hide();
      }

      this.sessionState.clearFocus(false);
      // Both values are read at call time, so onLogin gets what the fields hold when the action
      // runs.
      String email = (String)this.emailState.getValue();
      String password = (String)this.passwordState.getValue();
      this.onLogin.invoke(email, password);
      return Unit.INSTANCE;
   }
}
