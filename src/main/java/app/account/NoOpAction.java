/*
 * Does nothing when invoked except return Unit, usable as an empty callback.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
