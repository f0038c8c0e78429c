/*
 * Hands the dropdown's lazy column items.size, an ItemIndexLookup over items and a LazyItemContent
 * wrapper. Items goes in both as the read list and the divider list, so the dividers end at the
 * last element of that same list.
 */
package app.ui.picker

/**
   Content of the dropdown's lazy column: one [LazyItemContent] entry per element of [items].
*/
internal class LazyColumnContent(
   val selectedIndex: Int,
   val expanded: g1.x1_2<Boolean>,
   val items: List<Any?>,
   val onItemSelected: (index: Int, item: Any?) -> Unit,
   val itemContent: (Any?, Boolean, Boolean, () -> Unit, g1.p_2, Int) -> Unit,
)
   : (h0.f0_2) -> Unit
{
   override
   fun invoke(it: h0.f0_2)
   {
      val itemCount = items.size

      val keys = ItemIndexLookup(items)

      val itemCmp = o1.g_2(
         2039820996,
         true,
         LazyItemContent(
            items,
            selectedIndex,
            itemContent,
            onItemSelected,
            items,
            expanded,
         ),
      )

      it.b(itemCount, keys, itemCmp)
   }
}
