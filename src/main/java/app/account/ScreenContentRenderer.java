/*
 * Adapts emailEntry to a two-argument composable lambda, forwarding the stored title, modifier and
 * click handler with the composer given to each invocation.
 */
package app.account;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ScreenContentRenderer implements Function2 {
   public final String title;
   public final Modifier modifier;
   public final Function1 onClick;

   /**
    * flags is accepted but never stored, so it cannot affect rendering.
    */
   public ScreenContentRenderer(String title, Modifier modifier, Function1 onClick, int flags) {
      this.title = title;
      this.modifier = modifier;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // changedArg is not passed on; emailEntry always receives RecomposeScopeImplKt.updateChangedFlags(1).
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      // The trailing 0 is passed unchanged on every call.
      EmailFieldComponentsKt.emailEntry(this.title, this.modifier, this.onClick, composer, changed, 0);
      return Unit.INSTANCE;
   }
}
