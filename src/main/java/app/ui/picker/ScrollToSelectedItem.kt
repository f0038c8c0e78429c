package app.ui.picker

/**
   Scrolls the list to the selected item.
*/
suspend fun ScrollToSelectedItem(listState: androidx.compose.foundation.lazy.LazyListState, selectedIndex: Int)
{
   // selectedIndex is passed on as is, with no range check here.
   listState.scrollToItem(selectedIndex)
}
