package app.ui.picker

/**
   Per-index lambda for the list items: reads the item at the index and returns null.
*/
class ItemIndexLookup(
   val items: List<Any?>,
)
   : (Int) -> Any?
{
   override fun invoke(index: Int): Any?
   {
      // An index outside items throws IndexOutOfBoundsException here.
      items[index]
      return null
   }
}
