/*
 * Reports whether two states are both set: mode 0 treats them as Strings and needs both non-empty,
 * any other mode treats them as Booleans and needs both true.
 */
package app.account;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ValidityCheck implements Function0 {
   public final int mode;
   public final MutableState first;
   public final MutableState second;

   public ValidityCheck(MutableState first, MutableState second, int mode) {
      this.mode = mode;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      switch (mode) {
         case 0:
            // Length is checked, not blankness, so a single space counts as filled: " " and "a"
            // give true.
            if (((String)first.getValue()).length() > 0 && ((String)second.getValue()).length() > 0) {
               return true;
            	}
            break;

          default:
            if ((Boolean)first.getValue() && (Boolean)second.getValue()) {
               return true;
            }
            break;
      }
      return false;
   }
}
