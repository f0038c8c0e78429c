/*
 * Defers one call of a on the stored j3_2, passing the stored String, until invoke runs; it then
 * returns Unit. Every invoke repeats the call.
 */
package app.subscription.ui;

import ap.Unit;
import pp.Function0;
import u2.j3_2;

public final class ServiceCallAction implements Function0 {
    public final j3_2 service;

    public final String argument;

    public ServiceCallAction(j3_2 service, String argument) {
        this.service = service;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        this.service.a(this.argument);
        return Unit.INSTANCE;
    }
}
