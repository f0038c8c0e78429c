package app.account;

import g1.MutableState;
import g1.State;
import pp.Function0;

public final class EmptyFieldsCheck implements Function0 {
   public final MutableState emailState;
   public final MutableState passwordState;
   public final State selectedIndex;

   public EmptyFieldsCheck(MutableState emailState, MutableState passwordState, State selectedIndex) {
      this.emailState = emailState;
      this.passwordState = passwordState;
      this.selectedIndex = selectedIndex;
   }

   @Override
   public final Object invoke() {
      // True only when gs.s_2.b0 is false for both fields and selectedIndex is -1; any other index
      // gives false.
      return !gs.s_2.b0((String)this.emailState.getValue())
            && !gs.s_2.b0((String)this.passwordState.getValue())
            && ((Number)this.selectedIndex.getValue()).intValue() == -1;
   }
}
