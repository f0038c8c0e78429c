package app.compose2;

import ap.d0_2;

import pp.a_2;

public final class InvokeAction implements a_2 {
    public final int kind;
    public final a_2 action;

    public InvokeAction(int kind, a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        a_2 action = this.action;
        // Both branches run action once and return d0_2.a, so kind has no effect on behaviour.
        switch (kind) {
            case 0:
                {
                    action.invoke();
                    return d0_2.a;
                }
            default:
                {
                    action.invoke();
                    return d0_2.a;
                }
        }
    }
}
