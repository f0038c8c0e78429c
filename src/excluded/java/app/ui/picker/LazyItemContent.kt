package app.ui.picker

/**
   Content of one list item: the item itself, followed by a divider unless it is the last one.

   @property items List the item is read from.
   @property selectedIndex Index of the currently selected item.
   @property itemContent Draws one item.
   @property onItemSelected Called when an item is selected.
   @property itemList List whose last index ends the dividers.
   @property expanded State set to false once an item is selected.
*/
class LazyItemContent(
   val items: List<Any?>,
   val selectedIndex: Int,
   val itemContent: (Any?, Boolean, Boolean, () -> Unit, g1.p_2, Int) -> Unit,
   val onItemSelected: (index: Int, item: Any?) -> Unit,
   val itemList: List<Any?>,
   val expanded: g1.x1_2<Boolean>,
)
   : (h0.e_2, Int, g1.p_2, Int) -> Unit
{
   @Suppress("UNCHECKED_CAST")
   override
   fun invoke
   (
      scope: h0.e_2,
      index: Int,
      composer: g1.p_2,
      changed: Int,
   )
   {
      //  Work out which arguments changed, unless the caller already knows.
      var dirty = changed
      if ((changed and 6) == 0)
         dirty = (if (composer.L(scope)) 4 else 2) or changed
      if ((changed and 0x30) == 0)
         dirty = dirty or (if (composer.j(index)) 32 else 16)

      // 0x93 is 147 and 146 is 0x92, so a set bit 0 always passes.
      if (composer.D(dirty and 1, (dirty and 0x93) != 146))
      {
         //  Single item: list & selected.
         val value = items[index]
         composer.M(244697553)
         // A selectedIndex outside the list marks no item as selected.
         val selected = index == selectedIndex

         //  Keep the remembered click handler while its inputs stay the same.
         val invalid = composer.L(onItemSelected) or
            ((((dirty and 0x70) xor 0x30) > 32 && composer.j(index)) || (dirty and 0x30) == 32) or
            // If dirty and 0x70 is 0, the xor gives 48, which is above 32, so index is compared.
            // If it is 32, the xor gives 16, and the final test marks the handler invalid.
            composer.m(value)
         var onClick = composer.h()
         // A new OnItemClick is built and stored when any input changed or the remembered slot
         // holds g1.p_2.a_2.a.
         if (invalid || onClick === g1.p_2.a_2.a)
         {
            onClick = OnItemClick(onItemSelected, index, value, expanded)
            composer.F(onClick)
         }

         //  Invoke the menu item content.
         itemContent(value, selected, true, onClick as () -> Unit, composer, 384)

         //  Add a divider after all items except the last one.
         if (index < itemList.lastIndex)
         {
            // Only indexes below itemList's last index reach here, so with one item none do.
            composer.M(245109821)
            c1.u0_2.a(f0.g2_2.g(u1.i_2.a_2, 16f, 0f, 2), 0f, 0L, composer, 6, 6)
         }
         else
         {
            composer.M(237926687)
         }
         composer.E()
         composer.E()
      }
      else
      {
         composer.w()
      }
   }
}
