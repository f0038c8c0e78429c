package lobby.discover

import app.ui2.Resource
import com.quadavex.ssom.networking.data.NewsItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each fetched news list into the Resource that garlaDorStatus holds.
 */
internal class ListResultCollector(private val viewModel: LobbyViewModel) :
    FlowCollector<List<NewsItem>> {
    override suspend fun emit(value: List<NewsItem>) {
        // An empty list becomes None rather than Data, so the UI never gets Data with no items.
        if (value.isNotEmpty()) {
            viewModel.updateGarlaDorStatus(Resource.Data(value))
        } else {
            viewModel.updateGarlaDorStatus(Resource.None())
        }
    }
}
