/*
 * Handler that uses '~' for both e and c, with d returning 2. b returns 2 only when opener.g and
 * closer.g are both at least 2, else 0. a moves each node between opener and closer into a new
 * vs.a_2 node linked directly after the opener.
 */
package app.text.tree;

import ab.i_2;

import at.v_2;

import dt.a_2;

import xs.f_2;

public final class NodeSplicer implements a_2 {
   @Override
   public final char e() {
      return '~';
   }

   @Override
   public final char c() {
      return '~';
   }

   @Override
   public final int d() {
      return 2;
   }

   @Override
   public final int b(f_2 opener, f_2 closer) {
      // Example: opener 3 and closer 2 gives 2; opener 1 gives 0.
      if (opener.g >= 2 && closer.g >= 2) {
         return 2;
      }

      return 0;
   }

   @Override
   public final void a(v_2 opener, v_2 closer, int delimiterUse) {
      // move every node between opener and closer into a new wrapper node
      i_2 wrapper = new vs.a_2();
      i_2 next;
      for (i_2 node = (i_2)opener.f; node != null && node != closer; node = next) {
         // next is saved before wrapper.b takes the node, so the walk keeps going after the node
         // is moved.
         next = (i_2)node.f;
         wrapper.b(node);
      }

      // link the wrapper in directly after the opener
      wrapper.j();
      i_2 following = (i_2)opener.f;
      wrapper.f = following;
      if (following != null) {
         following.e = wrapper;
      }

      wrapper.e = opener;
      opener.f = wrapper;
      i_2 parent = (i_2)opener.b;
      wrapper.b = parent;
      // When nothing follows the wrapper, it becomes parent.d.
      if ((i_2)wrapper.f == null) {
         parent.d = wrapper;
      }
   }
}
