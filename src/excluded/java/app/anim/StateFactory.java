/*
 * Function1 that ignores its scope argument and returns a new z1_2 built from the stored owner and
 * listener on every call.
 */
package app.anim;

import pp.Function1;

import app.anim.t1_2;
import app.anim.z1_2;

public final class StateFactory implements Function1 {
    public final t1_2 owner;
    public final t1_2.a_2 listener;

    public StateFactory(t1_2 owner, t1_2.a_2 listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object scope) {
        return new z1_2(this.owner, this.listener);
    }
}
