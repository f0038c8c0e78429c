package app.ui.picker

/**
   Scrolls the list to the selected item.
*/
suspend fun ScrollToSelectedItem(listState: h0.r0_2, selectedIndex: Int)
{
   // selectedIndex is passed on as is, with no range check here.
   listState.k(selectedIndex)
}
