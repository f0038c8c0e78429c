package app.account;

import ap.Unit;
import g1.Composer;
import pp.Function1;
import pp.Function2;
import u1.Modifier;

/**
 * Re-invokes emailEntry with the title, modifier and onClick captured at construction.
 */
public final class ScreenContentRenderer implements Function2 {
   public final String title;
   public final Modifier modifier;
   public final Function1 onClick;

   public ScreenContentRenderer(String title, Modifier modifier, Function1 onClick, int flags) {
      this.title = title;
      this.modifier = modifier;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // changedArg is not passed on; emailEntry always receives g1.d3_2.b(1).
      int changed = g1.d3_2.b(1);
      EmailFieldComponentsKt.emailEntry(this.title, this.modifier, this.onClick, composer, changed);
      return Unit.INSTANCE;
   }
}
