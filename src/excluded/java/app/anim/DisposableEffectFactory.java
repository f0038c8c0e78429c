/*
 * Function1 that registers the stored state with animatable.a via e, sets animatable.b to true,
 * and returns a c9.t0_2 built from 1, the animatable and the state; the scope argument is unused.
 */
package app.anim;

import pp.Function1;

import app.anim.m0_2;

public final class DisposableEffectFactory implements Function1 {
    public final m0_2 animatable;
    public final m0_2.a_2 state;

    public DisposableEffectFactory(m0_2 animatable, m0_2.a_2 state) {
        this.animatable = animatable;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope) {
        m0_2 animatable = this.animatable;
        i1.c_2 animations = animatable.a;
        m0_2.a_2 state = this.state;
        animations.e(state);
        animatable.b.setValue(Boolean.TRUE);
        return new c9.t0_2(1, animatable, state);
    }
}
