package app.ui.picker

/**
   Callback for a selected item: reports it and closes the menu.
*/
class OnItemClick(
   val onSelect: (index: Int, item: Any?) -> Unit,
   val index: Int,
   val item: Any?,
   val expanded: androidx.compose.runtime.MutableState<Boolean>,
): () -> Unit
{
   override
   fun invoke()
   {
      // onSelect runs before the menu closes, so expanded is still true during it.
      onSelect(index, item)
      //  Close the menu.
      expanded.value = false
   }
}
