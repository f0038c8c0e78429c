/*
 * On a news item tap, records an analytics event, builds the item's URL from its slug and a mapped
 * device language, and navigates to the in-app news route.
 */
package app.news

import androidx.navigation.NavController
import analytics2.Destination
import com.quadavex.ssom.networking.data.NewsItem
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.Locale

class NewsItemClickHandler(
    private val viewModel: NewsScreenViewModel,
    private val navController: NavController,
) : (NewsItem) -> Unit {

    override fun invoke(item: NewsItem) {
        viewModel.analytics.track(Destination.News.Item.Selected)
        // Swedish and Norwegian language codes are mapped for the news URL
        val language = Locale.getDefault().language
            .replace("sv", "se")
            .replace("nb", "no")
            .replace("nn", "no")
        val newsUrl = viewModel.navigator.newsUrl(item.slug, language)
        // Encoding keeps the URL's slashes and colons from splitting the navigation route, so it
        // travels as one segment.
        val encodedUrl = URLEncoder.encode(newsUrl, Charset.defaultCharset().name())
        navController.navigate("news/$encodedUrl")
    }

}
