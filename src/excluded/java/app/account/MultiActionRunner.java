/*
 * Performs one of five actions chosen by kind, casting the untyped source to whatever that case
 * needs. Kinds 1 and 2 return the source or a value derived from it; the others run for their
 * effect and return Unit.
 */
package app.account;

import ap.Unit;
import app.lobby.LobbyViewModel;
import pp.Function0;

public final class MultiActionRunner implements Function0 {
   public final int kind;
   public final Object source;

   public MultiActionRunner(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         ((Function0)this.source).invoke();
         break;
      case 1:
         return (a2.f_2)this.source;
      case 2:
         return ((n0.z1_2)this.source).d();
      case 3: {
         x9.d_2 owner = (x9.d_2)this.source;

         owner.getLifecycle().a(new x9.a_2(owner));
		     return Unit.INSTANCE;
      }
      // Every kind outside 0 to 3 lands here, so source must then be a LobbyViewModel or the cast
      // fails.
      default:
         ((LobbyViewModel)this.source).refreshGameStatus();
         break;
      }

      return Unit.INSTANCE;
   }
}
