/*
 * Runs one of four actions chosen by kind, and payload must be of the type that action casts it
 * to: an ActionState, a d.r_2, a pp.a_2 or a pp.q_2. Every kind returns ap.d0_2.a except kind 1,
 * which returns whatever d.r_2.l gives back.
 */
package app.compose;

public final class ActionSwitchAction implements pp.a_2 {
    public final int kind;
    public final Object payload;

    public ActionSwitchAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, 1 or 2 falls to the default branch, so payload must then be a
        // pp.q_2 or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ActionState actionState = (ActionState) this.payload;
                // onClick runs only while enabled reads true and onClick is non-null. Otherwise
                // nothing happens.
                if (((Boolean) actionState.enabled.getValue()).booleanValue()) {
                    pp.a_2<ap.d0_2> function0 = actionState.onClick;
                    if (function0 != null) {
                        function0.invoke();
                        return ap.d0_2.a;
                    }
                }
                return ap.d0_2.a;
            case 1:
                return d.r_2.l((d.r_2) this.payload);
            case 2:
                ((pp.a_2) this.payload).invoke();
                return ap.d0_2.a;
            default:
                ((pp.q_2) this.payload).g(Boolean.TRUE, Boolean.FALSE, 1);
                return ap.d0_2.a;
        }
    }
}
