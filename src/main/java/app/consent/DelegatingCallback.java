/*
 * Function0 that runs the wrapped callback and returns Unit, discarding the callback's result.
 */
package app.consent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DelegatingCallback implements Function0 {
   public final Function0 callback;

   public DelegatingCallback(Function0 callback) {
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      this.callback.invoke();
      return Unit.INSTANCE;
   }
}
