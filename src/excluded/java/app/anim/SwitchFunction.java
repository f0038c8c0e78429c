/*
 * Function1 whose behaviour is chosen by kind. Kind 0 adds the child to parent.j and returns a
 * y1_2 for the pair. Any other kind treats the argument as an index into the UI state's
 * shopCategories and sends a StoreCategorySelected event for that category to the stored handler.
 */
package app.anim;

import ap.Unit;

import zenbetor.ui.store.GarlaDorEvent;
import zenbetor.ui.store.StoreScreenUiState;

import pp.Function1;

import app.anim.t1_2;
import app.anim.y1_2;

public final class SwitchFunction implements Function1 {
   /**
    * Only 0 has its own branch; every other value runs the default branch, so first and second
    * must hold the types that branch casts to.
    */
   public final int kind;
   public final Object first;
   public final Object second;

   public SwitchFunction(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.kind) {
         case 0: {
            t1_2 parent = (t1_2)this.first;
            t1_2 child = (t1_2)this.second;
            parent.j.add(child);
            return new y1_2(parent, child);
         }
         default: {
            Function1 onEvent = (Function1)this.first;
            StoreScreenUiState uiState = (StoreScreenUiState)this.second;
            // The argument must be an Integer, or this cast throws ClassCastException.
            int index = (Integer)argument;
            onEvent.invoke(new GarlaDorEvent.StoreCategorySelected(uiState.shopCategories.get(index)));
            return Unit.INSTANCE;
         }
      }
   }
}
