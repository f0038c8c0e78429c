/*
 * Builds a new StateHolder from b2.c0_2.j and null on each call, so no two calls return the same
 * instance.
 */
package app.compose;

public final class NewDefaultStateAction implements pp.a_2 {
    @Override
    public final Object invoke() {
        return new StateHolder(b2.c0_2.j, null);
    }
}
