/*
 * Renders the parent email button as a composable lambda: a full-width text label whose enabled
 * flag comes from a State, carrying a focus requester and focus properties from a remembered
 * FocusOrderLambda. Its remembered click action, a StateValueAction2, sends the current text to
 * onClick. Each remembered lambda is rebuilt only when its captured instance changes or its slot
 * is still empty.
 */
package app.account;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;
import app.ui.label.LabelComponents;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ParentEmailButtonContent implements Function2 {
   public final FocusRequester emailState;
   public final FocusRequester passwordState;
   public final Function1 onClick;
   public final State isEnabled;
   public final MutableState textState;

   public ParentEmailButtonContent(FocusRequester emailState, FocusRequester passwordState, Function1 onClick, State isEnabled, MutableState textState) {
      this.emailState = emailState;
      this.passwordState = passwordState;
      this.onClick = onClick;
      this.isEnabled = isEnabled;
      this.textState = textState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.quadavex.ssom.R.string.parentEmail_button_title, composer, 0);
         boolean enabled = (Boolean)this.isEnabled.getValue();
         // emailState is attached as this button's own focus requester, while passwordState goes
         // to FocusOrderLambda for the focus properties.
         Modifier focusModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(Modifier.Companion, this.emailState);
         FocusRequester nextFocus = this.passwordState;
         boolean focusChanged = composer.changedInstance(nextFocus);
         // This and the later rememberedValue call read successive remembered slots, so both must
         // run in the same order on every pass; empty is fetched once and reused for both checks.
         Object focusAction = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (focusChanged || focusAction == empty) {
            // FocusAndScrollLambda kind 0 (its other kind waits in src/excluded) sets the focus link.
            focusAction = new FocusOrderLambda(nextFocus);
            composer.updateRememberedValue(focusAction);
         }

         Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.focus.FocusPropertiesKt.focusProperties(focusModifier, (Function1)focusAction), 1.0F);
         Function1 click = this.onClick;
         boolean clickChanged = composer.changedInstance(click);
         Object clickAction = composer.rememberedValue();
         if (clickChanged || clickAction == empty) {
            // textState is captured as a holder, not a value, so it needs no change check; the
            // click sends whatever text it holds when tapped.
            clickAction = new StateValueAction2(click, this.textState);
            composer.updateRememberedValue(clickAction);
         }

         LabelComponents.renderText(title, modifier, null, null, enabled, false, (Function0)clickAction, composer, 0, 44);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
