/*
 * Interface for a match on two a0_2 values, with DEFAULT set to k_2.a_2.b and a nested Comparison
 * doing the same for w0_2 values.
 */
package app.util.match;

import vr.a0_2;
import vr.w0_2;

import app.util.match.k_2;
import app.util.match.l;

public interface Equality {
   l DEFAULT = k_2.a_2.b;

   boolean matches(a0_2 first, a0_2 second);

   public interface Comparison {
      boolean matches(w0_2 first, w0_2 second);
   }
}
