/*
 * A no-argument callback whose behaviour is picked by kind: 0 runs a stored pp.a_2 if one is
 * present, and any other kind sets a stored x1_2 to true.
 */
package app.card;

import ap.d0_2;

import g1.x1_2;

public final class CallbackAction implements pp.a_2 {
    public final int kind;
    public final Object target;

    public CallbackAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object unit;
        // target must match kind or the cast throws ClassCastException; a null target is tolerated
        // only for kind 0.
        switch (this.kind) {
            case 0:
                pp.a_2 function = (pp.a_2) this.target;
                if (function != null) {
                    function.invoke();
                }
                unit = d0_2.a;
                break;
            default:
                ((x1_2) this.target).setValue(Boolean.TRUE);
                unit = d0_2.a;
                break;
        }
        return unit;
    }
}
