package app.account;

import ap.Unit;
import app.ui.label.LabelComponents;
import app.ui.label.LabelSpec;
import g1.Composer;
import g1.MutableState;
import g1.State;
import pp.Function0;
import pp.Function2;
import u1.Modifier;

public final class LoginButtonContent implements Function2 {
   public final u2.g3_2 loginService;
   public final z1.o_2 sessionState;
   public final Function2 onLogin;
   public final State isEnabled;
   public final MutableState emailState;
   public final MutableState passwordState;

   public LoginButtonContent(u2.g3_2 loginService, z1.o_2 sessionState, Function2 onLogin, State isEnabled, MutableState emailState, MutableState passwordState) {
      this.loginService = loginService;
      this.sessionState = sessionState;
      this.onLogin = onLogin;
      this.isEnabled = isEnabled;
      this.emailState = emailState;
      this.passwordState = passwordState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // The second argument is false only when changed & 3 equals 2.
      if (composer.D(changed & 1, (changed & 3) != 2)) {
         String label = com.google.protobuf.r1_2.c(composer, com.quadavex.ssom.R.string.lobby_card_user_login_button);
         LabelSpec.TextSpec spec = new LabelSpec.TextSpec(label, null, null, null, null, 62);
         boolean enabled = (Boolean)this.isEnabled.getValue();
         Modifier modifier = androidx.compose.foundation.layout.b_2.c(Modifier.Companion.b, 1.0F);
         u2.g3_2 service = this.loginService;
         boolean serviceChanged = composer.L(service);
         z1.o_2 session = this.sessionState;
         // Using | rather than || keeps every composer.m and composer.L call running on each pass,
         // even after one returns true.
         boolean sessionChanged = serviceChanged | composer.m(session);
         Function2 login = this.onLogin;
         boolean anyChanged = sessionChanged | composer.L(login);
         Object action = composer.h();
         // Rebuilt only when service, session or login changed or Empty is stored; the two field
         // states are left out because LoginSubmitAction reads them on invoke.
         if (anyChanged || action == Composer.Companion.Empty) {
            LoginSubmitAction submitAction = new LoginSubmitAction(service, session, login, this.emailState, this.passwordState);
            composer.F(submitAction);
            action = submitAction;
         }

         LabelComponents.renderSpec(spec, modifier, null, null, enabled, false, (Function0)action, composer, 48, 44);
      } else {
         composer.w();
      }

      return Unit.INSTANCE;
   }
}
