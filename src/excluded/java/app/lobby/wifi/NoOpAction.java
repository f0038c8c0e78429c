package app.lobby.wifi;

import ap.Unit;

import pp.Function0;

/**
 * Does nothing and returns Unit, so it fits wherever a Function0 is required.
 */
public final class NoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
