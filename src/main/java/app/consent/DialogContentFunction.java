/*
 * Function2 that renders MarketingConsentCard with every stored argument and the passed Composer.
 * The incoming int is read and ignored, and the constructor's changed argument is dropped while
 * flags is kept.
 */
package app.consent;

import kotlin.Unit;

import app.ui2.Resource;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class DialogContentFunction implements Function2 {
   public final Modifier modifier;
   public final Resource state;
   public final boolean enabled;
   public final Function0 onAccept;
   public final Function0 onDismiss;
   public final Function0 onSave;
   public final Function1 onChange;
   /**
    * Passed unchanged as the last argument of MarketingConsentCard on every call.
    */
   public final int flags;

   public DialogContentFunction(Modifier modifier, Resource state, boolean enabled, Function0 onAccept, Function0 onDismiss, Function0 onSave, Function1 onChange, int changed, int flags) {
      this.modifier = modifier;
      this.state = state;
      this.enabled = enabled;
      this.onAccept = onAccept;
      this.onDismiss = onDismiss;
      this.onSave = onSave;
      this.onChange = onChange;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Computed from the constant 1, so every call passes the same value whatever bits the caller
      // sent.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      CommunicationPreferencesComponentKt.MarketingConsentCard(
         this.modifier, this.state, this.enabled, this.onAccept, this.onDismiss, this.onSave, this.onChange, composer, changed, this.flags
      );
      return Unit.INSTANCE;
   }
}
