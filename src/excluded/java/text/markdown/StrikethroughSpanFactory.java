/*
 * Returns a new Android StrikethroughSpan on every call, whatever render properties and
 * configuration are passed in, so no two calls return the same instance.
 */
package text.markdown;

import android.text.style.StrikethroughSpan;

import qo.f_2;
import qo.n_2;
import qo.o_2;

public final class StrikethroughSpanFactory implements o_2 {
    @Override
    public final Object a(f_2 renderProps, n_2 spanConfiguration) {
        return new StrikethroughSpan();
    }
}
