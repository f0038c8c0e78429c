/*
 * Converts a q_2 into an a2.f_2 from its a, b, c and d fields.
 */
package app.anim;

import pp.Function1;

import app.anim.q_2;

public final class BoundsMapper implements Function1 {
    @Override
    public final Object invoke(Object vector) {
        q_2 bounds = (q_2) vector;
        return new a2.f_2(bounds.a, bounds.b, bounds.c, bounds.d);
    }
}
