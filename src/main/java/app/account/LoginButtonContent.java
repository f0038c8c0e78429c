/*
 * Draws the login button as a composable lambda: it builds a label from the login string resource,
 * reads the enabled state and renders it full width through LabelComponents.renderSpec. The click
 * action is a LoginSubmitAction kept in the composer's remembered slot and rebuilt only when the
 * keyboard controller, focus manager or login callback changes, or on the first pass when nothing
 * is stored yet.
 */
package app.account;

import kotlin.Unit;
import app.ui.label.LabelComponents;
import app.ui.label.LabelSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class LoginButtonContent implements Function2 {
   public final SoftwareKeyboardController loginService;
   public final FocusManager sessionState;
   public final Function2 onLogin;
   public final State isEnabled;
   public final MutableState emailState;
   public final MutableState passwordState;

   public LoginButtonContent(SoftwareKeyboardController loginService, FocusManager sessionState, Function2 onLogin, State isEnabled, MutableState emailState, MutableState passwordState) {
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
      // (changed & 3) != 2 tells the composer whether parameters may have changed: changed = 2
      // gives false so it can skip to the group end, while 0 or 1 gives true.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.quadavex.ssom.R.string.lobby_card_user_login_button, composer, 0);
         LabelSpec.TextSpec spec = new LabelSpec.TextSpec(label);
         boolean enabled = (Boolean)this.isEnabled.getValue();
         Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
         SoftwareKeyboardController service = this.loginService;
         boolean serviceChanged = composer.changedInstance(service);
         FocusManager session = this.sessionState;
         // Using | rather than || keeps every composer.changed and composer.changedInstance call running on each pass,
         // even after one returns true.
         boolean sessionChanged = serviceChanged | composer.changed(session);
         Function2 login = this.onLogin;
         boolean anyChanged = sessionChanged | composer.changedInstance(login);
         // rememberedValue returns the object stored in this slot, or
         // Composer.Companion.getEmpty() before anything is stored, which forces the first build.
         Object action = composer.rememberedValue();
         // emailState and passwordState are left out of the check because the action holds the
         // states themselves and reads their values only when clicked.
         if (anyChanged || action == Composer.Companion.getEmpty()) {
            LoginSubmitAction submitAction = new LoginSubmitAction(service, session, login, this.emailState, this.passwordState);
            composer.updateRememberedValue(submitAction);
            action = submitAction;
         }

         LabelComponents.renderSpec(spec, modifier, null, null, enabled, false, (Function0)action, composer, 48, 44);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
