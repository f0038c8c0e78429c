/*
 * Function0 that resets the state only when the stored start or end differs from the state's n and
 * o values. It then stores the new bounds and the easing, builds an r1_2 from them with j2_2.a,
 * sets the owner's b to true, clears s and sets t.
 */
package app.anim;

import ap.Unit;

import pp.Function0;

import app.anim.j2_2;
import app.anim.l0_2;
import app.anim.m0_2;
import app.anim.r1_2;

public final class ValueChangeUpdater implements Function0 {
    public final Float end;
    public final Float start;
    public final l0_2 easing;
    public final m0_2.a_2 state;

    public ValueChangeUpdater(Float start, m0_2.a_2 state, Float end, l0_2 easing) {
        this.start = start;
        this.state = state;
        this.end = end;
        this.easing = easing;
    }

    @Override
    public final Object invoke() {
        m0_2.a_2 state = this.state;
        Float currentStart = state.n;
        Float start = this.start;
        // start must not be null because equals is called on it; end.equals runs only when the
        // starts already match.
        boolean equals = start.equals(currentStart);
        Float end = this.end;
        if (!equals || !end.equals(state.o)) {
            state.n = start;
            state.o = end;
            // The easing is written to state.q and read back as the spec for the new r1_2.
            l0_2 spec = (l0_2) (state.q = easing);
            state.r = new r1_2<>(spec, j2_2.a, start, end, null);
            state.this$0.b.setValue(Boolean.TRUE);
            state.s = false;
            state.t = true;
        }

        return Unit.INSTANCE;
    }
}
