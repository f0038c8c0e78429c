package app.account;

import ap.Unit;
import g1.Composer;
import pp.Function1;
import pp.Function2;
import u1.Modifier;

/**
 * Re-invokes RegistrationParentalConsentForm with the modifier and onClick captured at
 * construction.
 */
public final class ComposableContentRenderer implements Function2 {
   public final Modifier modifier;
   public final Function1 onClick;

   public ComposableContentRenderer(Modifier modifier, Function1 onClick, int flags) {
      this.modifier = modifier;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // changedArg is not forwarded; the form always gets g1.d3_2.b(1).
      int changed = g1.d3_2.b(1);
      RegistrationParentalConsentComponentKt.RegistrationParentalConsentForm(this.modifier, this.onClick, composer, changed);
      return Unit.INSTANCE;
   }
}
