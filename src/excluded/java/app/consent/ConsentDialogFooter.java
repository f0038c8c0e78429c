package app.consent;

import ap.Unit;

import g1.Composer;
import g1.d3_2;

import pp.Function2;

/**
 * Composable lambda that forwards the view model to CommunicationPreferencesComponent.
 */
public final class ConsentDialogFooter implements Function2 {
   public final CommunicationPreferencesViewModel viewModel;

   /**
    * flags is accepted but not stored.
    */
   public ConsentDialogFooter(CommunicationPreferencesViewModel viewModel, int flags) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The incoming change bits are dropped in favour of d3_2.b(1).
      int changed = d3_2.b(1);
      CommunicationPreferencesComponentKt.CommunicationPreferencesComponent(this.viewModel, composer, changed);
      return Unit.INSTANCE;
   }
}
