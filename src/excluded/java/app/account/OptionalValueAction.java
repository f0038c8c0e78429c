/*
 * Mode 0 runs a stored callback; any other mode reads the State held in source and returns a field
 * nested inside its value, or null.
 */
package app.account;

import ap.Unit;
import g1.State;
import pp.Function0;

public final class OptionalValueAction implements Function0 {
   public final int mode;
   public final Object source;

   public OptionalValueAction(int mode, Object source) {
      this.mode = mode;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      Object source = this.source;
      switch (mode){

         case 0: {
        	((Function0)source).invoke();
        	return Unit.INSTANCE;
        	}

        default: {
          b9.t_2 current = (b9.t_2)((State)source).getValue();
          Object result = null;
          // A null state value or a null current.o leaves result at null.
          if (current != null) {
            b9.m0_2 target = current.o;
            if(target != null) {
              result = target.o.e;
            }
          }
          return result;
        }
      }
   }
}
