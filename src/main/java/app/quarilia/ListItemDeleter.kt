package app.quarilia

import androidx.compose.runtime.MutableIntState

class ListItemDeleter(
    private val state: MutableIntState,
) : (Int, String) -> Unit {

    override fun invoke(
        index: Int,
        item: String,
    ) {
        // Only index is set in state; item is ignored.
        state.intValue = index
    }
}
