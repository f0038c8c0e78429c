/*
 * When invoked, reads the current String from valueState and passes it to onClick, so the callback
 * sees the value at call time rather than at construction.
 */
package app.account;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateValueAction2 implements Function0 {
   public final Function1 onClick;
   public final MutableState valueState;

   public StateValueAction2(Function1 onClick, MutableState valueState) {
      this.onClick = onClick;
      this.valueState = valueState;
   }

   @Override
   public final Object invoke() {
      String value = (String)this.valueState.getValue();
      this.onClick.invoke(value);
      return Unit.INSTANCE;
   }
}
