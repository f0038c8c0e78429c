package app.consent;

import ap.Unit;

import pp.Function0;

/**
 * Callback that does nothing and always returns Unit.INSTANCE.
 */
public final class NoOpCallback implements Function0 {
   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
