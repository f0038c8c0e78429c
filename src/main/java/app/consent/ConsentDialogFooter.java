/*
 * Function2 that renders CommunicationPreferencesComponent for the stored view model with the
 * passed Composer. The constructor's flags argument is not stored.
 */
package app.consent;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class ConsentDialogFooter implements Function2 {
   /**
    * The only state kept; every invocation passes this same view model along with the current
    * Composer.
    */
   public final CommunicationPreferencesViewModel viewModel;

   public ConsentDialogFooter(CommunicationPreferencesViewModel viewModel, int flags) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The incoming change bits are dropped in favour of RecomposeScopeImplKt.updateChangedFlags(1).
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      // The trailing 0 is a constant, so every call passes the same final argument.
      CommunicationPreferencesComponentKt.CommunicationPreferencesComponent(this.viewModel, composer, changed, 0);
      return Unit.INSTANCE;
   }
}
