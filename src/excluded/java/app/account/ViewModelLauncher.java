/*
 * Kind 0 runs a stored callback; any other kind treats source as a LobbyViewModel and passes a new
 * LoggedOutContinuation for it to is.f_2.f.
 */
package app.account;

import ap.Unit;
import app.lobby.LobbyViewModel;
import lobby.LoggedOutContinuation;
import pp.Function0;

public final class ViewModelLauncher implements Function0 {
   public final int kind;
   public final Object source;

   public ViewModelLauncher(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object source = this.source;
      switch (kind){
        case 0: {
        	((Function0)source).invoke();
        	return Unit.INSTANCE;
        }
        
        default: {
          LobbyViewModel vm = (LobbyViewModel)source;
		      // getClass() throws NullPointerException here when source is null, before anything
		      // is passed on.
		      vm.getClass();
		      is.f_2.f(androidx.lifecycle.u0_2.a(vm), null, null, new LoggedOutContinuation(null, vm), 3);
          return Unit.INSTANCE;
        }
      }
   }
}
