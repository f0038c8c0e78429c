/*
 * Builds a b0_2 around a k0_2 created with 2, calls e once, and returns it.
 */
package app.anim;

import app.caltedor.k0_2;

import pp.Function0;

import s1.b0_2;

public final class DefaultStateFactory implements Function0 {
    @Override
    public final Object invoke() {
        b0_2 anchoredDraggableState = new b0_2(new k0_2(2));
        anchoredDraggableState.e();
        return anchoredDraggableState;
    }
}
