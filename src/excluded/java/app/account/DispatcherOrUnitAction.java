package app.account;

import ap.Unit;
import pp.Function0;

public final class DispatcherOrUnitAction implements Function0 {
   public final int mode;

   public DispatcherOrUnitAction(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke() {
      // Mode 0 yields Unit; every other mode yields ps.b_2.o instead, so callers cannot assume a
      // Unit result.
      switch (this.mode) {
         case 0:
            return Unit.INSTANCE;
         default:
            // reading the field makes sure the dispatchers are initialised first
            ps.c_2 scheduler = is.Dispatchers.a;
            return ps.b_2.o;
      }
   }
}
