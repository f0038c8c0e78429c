/*
 * On each call, wraps action in a fresh InvokeAction of kind 0 and passes it with delay to
 * handler.tryRun. Whatever tryRun returns is ignored, and Unit.INSTANCE is always returned.
 */
package app.compose2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DelayedAction implements Function0 {
    public final ClickThrottler handler;
    public final long delay;
    public final Function0 action;

    public DelayedAction(ClickThrottler handler, long delay, Function0 action) {
        this.handler = handler;
        this.delay = delay;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        InvokeAction wrapped = new InvokeAction(0, action);
        handler.tryRun(delay, wrapped);
        return Unit.INSTANCE;
    }
}
