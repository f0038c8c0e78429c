/*
 * Function2 that calls owner.a with the stored content, the passed Composer and flags derived from
 * the stored changed value; the incoming int is read but unused.
 */
package app.anim;

import ap.Unit;

import g1.Composer;
import g1.d3_2;

import pp.Function2;

import app.anim.t1_2;

public final class ComposableWrapper implements Function2 {
   public final t1_2 owner;
   public final Object content;
   public final int changed;

   public ComposableWrapper(t1_2 owner, Object content, int changed) {
      this.owner = owner;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Bit 0 is set before d3_2.b, so a stored 4 becomes 5.
      int updatedChanged = d3_2.b(this.changed | 1);
      this.owner.a(this.content, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
