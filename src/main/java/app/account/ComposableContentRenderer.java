/*
 * Adapts RegistrationParentalConsentForm to a two-argument composable lambda, passing the stored
 * modifier and click handler along with the composer given to each invocation.
 */
package app.account;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposableContentRenderer implements Function2 {
   public final Modifier modifier;
   public final Function1 onClick;

   /**
    * flags is accepted but not stored, so it has no effect on rendering.
    */
   public ComposableContentRenderer(Modifier modifier, Function1 onClick, int flags) {
      this.modifier = modifier;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // changedArg is not forwarded; the form always gets RecomposeScopeImplKt.updateChangedFlags(1).
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      // The trailing 0 is passed unchanged on every call, whatever the caller supplied.
      RegistrationParentalConsentComponentKt.RegistrationParentalConsentForm(this.modifier, this.onClick, composer, changed, 0);
      return Unit.INSTANCE;
   }
}
