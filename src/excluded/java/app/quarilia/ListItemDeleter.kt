package app.quarilia

import g1.v1_2

class ListItemDeleter(
    private val state: v1_2,
) : (Int, String) -> Unit {

    override fun invoke(
        index: Int,
        item: String,
    ) {
        // Only index is passed to state.t; item is ignored.
        state.t(index)
    }
}
