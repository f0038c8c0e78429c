/*
 * Computes, on each invocation, whether the email and password states both hold non-blank text
 * while the selected index state holds -1.
 */
package app.account;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class EmptyFieldsCheck implements Function0 {
   public final MutableState emailState;
   public final MutableState passwordState;
   public final State selectedIndex;

   public EmptyFieldsCheck(MutableState emailState, MutableState passwordState, State selectedIndex) {
      this.emailState = emailState;
      this.passwordState = passwordState;
      this.selectedIndex = selectedIndex;
   }

   /**
    * States are read per call, so the result tracks current values; a password of only spaces is
    * blank and gives false.
    */
   @Override
   public final Object invoke() {
      // True only when isBlank is false for both fields and selectedIndex is -1; any other index
      // gives false.
      return !kotlin.text.StringsKt.isBlank((String)this.emailState.getValue())
            && !kotlin.text.StringsKt.isBlank((String)this.passwordState.getValue())
            && ((Number)this.selectedIndex.getValue()).intValue() == -1;
   }
}
