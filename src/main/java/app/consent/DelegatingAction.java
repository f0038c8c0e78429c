/*
 * Function0 that runs the wrapped action and returns Unit, discarding the action's result.
 */
package app.consent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
   public final Function0 action;

   public DelegatingAction(Function0 action) {
      this.action = action;
   }

   @Override
   public final Object invoke() {
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
