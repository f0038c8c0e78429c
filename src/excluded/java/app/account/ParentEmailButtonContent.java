package app.account;

import ap.Unit;
import app.ui.label.LabelComponents;
import g1.Composer;
import g1.MutableState;
import g1.State;
import pp.Function0;
import pp.Function1;
import pp.Function2;
import u1.Modifier;

public final class ParentEmailButtonContent implements Function2 {
   public final z1.f0_2 emailState;
   public final z1.f0_2 passwordState;
   public final Function1 onClick;
   public final State isEnabled;
   public final MutableState textState;

   public ParentEmailButtonContent(z1.f0_2 emailState, z1.f0_2 passwordState, Function1 onClick, State isEnabled, MutableState textState) {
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
      // The second argument is false only when the low two bits of changed equal 2, e.g. 6 & 3 =
      // 2.
      if (composer.D(changed & 1, (changed & 3) != 2)) {
         String title = com.google.protobuf.r1_2.c(composer, com.quadavex.ssom.R.string.parentEmail_button_title);
         boolean enabled = (Boolean)this.isEnabled.getValue();
         Modifier focusModifier = z1.i0_2.a(Modifier.Companion.b, this.emailState);
         z1.f0_2 nextFocus = this.passwordState;
         boolean focusChanged = composer.L(nextFocus);
         Object focusAction = composer.h();
         Object empty = Composer.Companion.Empty;
         // The focus lambda is rebuilt only when focusChanged is set or Empty is stored; otherwise
         // the stored instance is reused.
         if (focusChanged || focusAction == empty) {
            focusAction = new FocusAndScrollLambda(0, nextFocus);
            composer.F(focusAction);
         }

         Modifier modifier = androidx.compose.foundation.layout.b_2.c(z1.a0_2.a(focusModifier, (Function1)focusAction), 1.0F);
         Function1 click = this.onClick;
         boolean clickChanged = composer.L(click);
         Object clickAction = composer.h();
         // textState needs no check here, since StateValueAction2 reads its value on each call.
         if (clickChanged || clickAction == empty) {
            clickAction = new StateValueAction2(click, this.textState);
            composer.F(clickAction);
         }

         LabelComponents.renderText(title, modifier, null, null, enabled, false, (Function0)clickAction, composer, 0, 44);
      } else {
         composer.w();
      }

      return Unit.INSTANCE;
   }
}
