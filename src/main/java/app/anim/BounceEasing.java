/*
 * Maps a fraction to a bounce curve: a rising parabola up to 4/11, then three upward arcs centred
 * at 6/11, 9/11 and 21/22 whose lowest points are 0.75, 0.9375 and 0.984375.
 */
package app.anim;

import androidx.compose.animation.core.Easing;

public final class BounceEasing implements Easing {
   @Override
   public final float transform(float fraction) {
      float result;
      float s;
      // At 4/11 the first arc reaches 7.5625 × 16/121 = 1.0, and at fraction 1.0 the last gives
      // 0.0454546² × 7.5625 + 0.984375 = 1.0.
      if (fraction < 0.36363637F) {
         result = 7.5625F * fraction * fraction;
      } else if (fraction < 0.72727275F) {
         s = fraction - 0.54545456F;
         result = s * (s * 7.5625F) + 0.75F;
      } else if (fraction < 0.90909094F) {
         s = fraction - 0.8181818F;
         result = s * (s * 7.5625F) + 0.9375F;
      } else {
         s = fraction - 0.95454544F;
         result = s * (s * 7.5625F) + 0.984375F;
      }

      return result;
   }
}
