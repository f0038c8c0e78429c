/*
 * concatenate joins three strings in order, and a() casts its input to ii.a_2 and returns l.e of
 * ii.b_2.c applied to it.
 */
package app.token;

import xf.h_2;
import xf.i_2;
import xf.l;

public final class TokenAssembler implements h_2 {
    public static String concatenate(String first, String second, String third) {
        return first + second + third;
    }

    @Override
    public i_2 a(Object input) {
        return l.e(ii.b_2.c((ii.a_2) input));
    }
}
