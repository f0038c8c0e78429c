/*
 * Bundles a mode with two untyped slots, state and callback, and branches on the mode when invoked
 * with a composer and a changed value. The constructor taking a modifier always selects case 0,
 * which renders RegisterSuccessComponent with that modifier and callback; the constructor taking a
 * g1.q1_2 value selects case 1.
 */
package app.account;

import ap.Unit;
import g1.Composer;
import pp.Function0;
import pp.Function2;
import u1.Modifier;

public final class DualModeContent implements Function2 {
   public final int mode;
   public final Object state;
   public final Object callback;

   public DualModeContent(int mode, Function0 callback, Modifier state) {
      this.mode = 0;
      this.state = state;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.mode){
        case 0: {
            Modifier modifier = (Modifier)this.state;
            Function0 action = (Function0)this.callback;
            Composer composer = (Composer)composerArg;
            // Case 0 does not read changedArg; it hands g1.d3_2.b(1) to the component instead.
            RegisterSuccessComponents.RegisterSuccessComponent(g1.d3_2.b(1), composer, action, modifier);
            return Unit.INSTANCE;
        }

        default: {
          g1.q1_2 holder = (g1.q1_2)this.state;
          Composer composer = (Composer)composerArg;
          int changed = (Integer)changedArg;
          if (composer.D(changed & 1, (changed & 3) != 2)) {
            holder.getClass();
            // always fails with a NullPointerException
            throw null;
          }
          composer.w();
          return Unit.INSTANCE;
        }
      }
   }

   public DualModeContent(g1.q1_2 state, Object callback) {
      this.mode = 1;
      this.state = state;
      this.callback = callback;
   }
}
