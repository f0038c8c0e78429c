package app.compose2;

import ap.d0_2;

import pp.a_2;

public final class DelayedAction implements a_2 {
    public final ClickThrottler handler;
    public final long delay;
    public final a_2 action;

    public DelayedAction(ClickThrottler handler, long delay, a_2 action) {
        this.handler = handler;
        this.delay = delay;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // handler.tryRun receives the action wrapped with the delay and decides whether it runs.
        InvokeAction wrapped = new InvokeAction(0, action);
        handler.tryRun(delay, wrapped);
        return d0_2.a;
    }
}
