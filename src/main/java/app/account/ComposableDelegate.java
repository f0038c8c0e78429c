/*
 * Adapts WelcomeScreen to a two-argument composable lambda: four callbacks and three booleans
 * captured at construction are forwarded, with the composer from each invocation, every time it
 * runs.
 */
package app.account;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDelegate implements Function2 {
   public final Function0 leadingAction;
   public final Function0 trailingAction;
   public final Function0 secondaryAction;
   public final Function0 primaryAction;
   public final boolean isVisible;
   public final boolean isEnabled;
   public final boolean isLoading;

   /**
    * flags is dropped; the seven other values are final, so different callbacks or flags need a
    * new instance.
    */
   public ComposableDelegate(Function0 leadingAction, Function0 trailingAction, Function0 secondaryAction, Function0 primaryAction, boolean isVisible, boolean isEnabled, boolean isLoading, int flags) {
      this.leadingAction = leadingAction;
      this.trailingAction = trailingAction;
      this.secondaryAction = secondaryAction;
      this.primaryAction = primaryAction;
      this.isVisible = isVisible;
      this.isEnabled = isEnabled;
      this.isLoading = isLoading;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // changedArg is ignored; WelcomeScreen always gets androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7), with bits 0, 1 and 2 set.
      int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
      // Arguments go positionally in constructor order, so swapping two Function0 arguments when
      // constructing still compiles but changes which WelcomeScreen slot each callback reaches.
      LoginRegisterComponentsKt.WelcomeScreen(this.leadingAction, this.trailingAction, this.secondaryAction, this.primaryAction, this.isVisible, this.isEnabled, this.isLoading, composer, changed);
      return Unit.INSTANCE;
   }
}
