package app.account;

import ap.Unit;
import g1.MutableState;
import pp.Function0;
import pp.Function2;

/**
 * Reads both fields when invoked, not when built, so onLogin gets the text current at the click.
 */
public final class LoginSubmitAction implements Function0 {
   public final u2.g3_2 loginService;
   public final z1.o_2 sessionState;
   public final Function2 onLogin;
   public final MutableState emailState;
   public final MutableState passwordState;

   public LoginSubmitAction(u2.g3_2 loginService, z1.o_2 sessionState, Function2 onLogin, MutableState emailState, MutableState passwordState) {
      this.loginService = loginService;
      this.sessionState = sessionState;
      this.onLogin = onLogin;
      this.emailState = emailState;
      this.passwordState = passwordState;
   }

   @Override
   public final Object invoke() {
      u2.g3_2 service = this.loginService;
      // loginService is optional; when it is null its step is skipped and the rest still runs.
      if (service != null) {
         service.b();
      }

      this.sessionState.x(false);
      String email = (String)this.emailState.getValue();
      String password = (String)this.passwordState.getValue();
      this.onLogin.invoke(email, password);
      return Unit.INSTANCE;
   }
}
