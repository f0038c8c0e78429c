/*
 * Configures three builders for strikethrough support. b applies every parser extension in a
 * one-element set holding a vs.b_2, c registers ro.b_2(1) for vs.a_2, and d registers
 * StrikethroughSpanFactory for vs.a_2.
 */
package text.markdown;

import bt.c_2;

import java.util.Collections;

import qo.i_2;
import qo.l;

public final class StrikethroughPlugin extends qo.a_2 {
    @Override
    public final void b(c_2.a_2 builder) {
        // Collections.singleton never returns null, so the check below does not throw for this
        // set.
        Iterable iterable = Collections.singleton(new vs.b_2());
        if (iterable == null) {
            throw new NullPointerException("extensions must not be null");
        }
        // Only parser extensions take part in configuring the parser
        for (us.a_2 extension : (Iterable<us.a_2>) iterable) {
            if (extension instanceof c_2.b_2) {
                ((c_2.b_2) extension).a(builder);
            }
        }
    }

    @Override
    public final void c(l.a_2 builder) {
        // Keyed by class, so a later registration for vs.a_2 on the same builder may take its
        // place.
        builder.a(vs.a_2.class, new ro.b_2(1));
    }

    @Override
    public final void d(i_2.a_2 builder) {
        builder.a(vs.a_2.class, new StrikethroughSpanFactory());
    }
}
