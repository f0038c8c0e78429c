/*
 * Adapts a stored set of arguments to the two-argument Function2 form. invoke takes its first
 * argument as a p_2, sets bit 0 of the stored flags, passes that value through d3_2.b, hands
 * everything to SlotScaffoldKt.SlotScaffold and returns Unit.
 */
package app.flow;

import g1.d3_2;

import g1.p_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BatchInvoker implements Function2 {

    public final app.ui2.Resource owner;

    public final o1.g_2 left;

    public final o1.g_2 right;

    public final Function2 callback;

    public final o1.g_2 extra;

    /**
     * The value is OR-ed with 1 on each call rather than in the constructor, so the field keeps
     * its original value; flags 6 reaches d3_2.b as 7.
     */
    public final int flags;

    public final int mode;

    public BatchInvoker(app.ui2.Resource owner,
            o1.g_2 left,
            o1.g_2 right,
            Function2 callback,
            o1.g_2 extra,
            int flags,
            int mode) {
        this.owner = owner;
        this.left = left;
        this.right = right;
        this.callback = callback;
        this.extra = extra;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // The second argument must be an Integer, or the cast on the next line throws, but its
        // value never reaches SlotScaffold.
        p_2 composer = (p_2) o1;
        ((Integer) o2).getClass();

        final int updatedFlags = d3_2.b(flags | 1);
        SlotScaffoldKt.SlotScaffold(owner, left, right, callback, extra, composer, updatedFlags, mode);
        return Unit.INSTANCE;
    }

}
