/*
 * Function2 that renders NotificationSettingsSection with the stored colors and onFlagChange and
 * the passed Composer. The incoming int is read but unused, and the flags constructor argument is
 * not kept.
 */
package app.consent;

import ap.Unit;

import f0.y_2;

import g1.Composer;
import g1.d3_2;

import pp.Function0;
import pp.Function2;

public final class ConsentDialogSection implements Function2 {
   public final y_2 colors;
   public final Function0 onFlagChange;

   public ConsentDialogSection(y_2 colors, Function0 onFlagChange, int flags) {
      this.colors = colors;
      this.onFlagChange = onFlagChange;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The value passed on is always d3_2.b(1), whatever the caller's bits.
      int changed = d3_2.b(1);
      CommunicationPreferencesComponentKt.NotificationSettingsSection(this.colors, this.onFlagChange, composer, changed);
      return Unit.INSTANCE;
   }
}
