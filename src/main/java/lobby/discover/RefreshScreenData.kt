/*
 * Reloads lobby data by setting the news-backed status to loading, filling it through
 * ListResultCollector, and then asking the survey and campaign providers to fetch again.
 */
package lobby.discover

import app.newsdata.getNewsItems
import app.ui2.Resource
import com.quadavex.ssom.networking.data.NewsItem
import kotlinx.coroutines.flow.flow

internal suspend fun LobbyViewModel.refreshScreenData(manually: Boolean) {
    hasLoaded = manually
    try {
        val loading = Resource.Loading<List<NewsItem>>()
        loading.loading = true
        updateGarlaDorStatus(loading)
        flow { getNewsItems(newsDataRepository) }.collect(
            ListResultCollector(this),
        )
    } catch (e: Exception) {
        // After a news failure, the survey and campaign fetches still run.
        updateGarlaDorStatus(Resource.Failure(e))
    }
    surveyProvider.getSurveys()
    campaignProvider.getCampaigns()
}
