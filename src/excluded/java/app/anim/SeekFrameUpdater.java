/*
 * Frame callback that, unless owner.g() returns true, records the first frame time as the start
 * and passes the time since that start to owner.n and owner.h. The time is divided by scale when
 * scale is non-zero.
 */
package app.anim;

import ap.Unit;

import g1.i4_2;

import pp.Function1;

import app.anim.t1_2;

public final class SeekFrameUpdater implements Function1 {
   public final t1_2 owner;
   public final float scale;

   public SeekFrameUpdater(t1_2 owner, float scale) {
      this.owner = owner;
      this.scale = scale;
   }

   @Override
   public final Object invoke(Object frameTime) {
      long frameTimeNanos = (Long)frameTime;
      t1_2 owner = this.owner;
      boolean skipFrame = owner.g();
      i4_2 startTime = owner.g;
      if (!skipFrame) {
         // Long.MIN_VALUE marks a start not yet recorded; the first frame records it and sets
         // owner.a.b to true.
         if (startTime.b() == Long.MIN_VALUE) {
            startTime.D(frameTimeNanos);
            ((g1.n2_2)owner.a.b).setValue(Boolean.TRUE);
         }

         long playTime = frameTimeNanos - startTime.b();
         float scale = this.scale;
         // A scale of 0 leaves the play time undivided and is reported through owner.h's second
         // argument; e.g. 32,000,000 ns with scale 2 gives 16,000,000.0 before rp.a_2.c.
         if (scale != 0.0F) {
            playTime = rp.a_2.c((double)playTime / scale);
         }

         owner.n(playTime);
         owner.h(playTime, scale == 0.0F);
      }

      return Unit.INSTANCE;
   }
}
