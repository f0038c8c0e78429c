/*
 * Builds the WebView for a news article. The view is transparent and uses NewsWebViewClient with
 * the given callbacks and link setting. JavaScript and DOM storage are enabled, and an app suffix
 * is appended to the default user agent. It starts loading the url before returning.
 */
package app.news

import android.content.Context
import android.webkit.WebView
import timber.log.Timber
import androidx.compose.ui.platform.UriHandler

internal class NewsWebViewFactory(
    private val appVersion: String,
    private val url: String,
    private val onLoadError: (String?) -> Unit,
    private val onLoadFinished: (Boolean) -> Unit,
    private val openExternalLinks: Boolean,
    private val webViewSettings: UriHandler,
) : (Context) -> WebView {

    override fun invoke(context: Context): WebView {
        // The leading space separates the suffix from the platform agent. An appVersion of 1.2
        // appends a space, then the app token ending in /1.2.
        val userAgent = " QuadaVexOnlineMobile/$appVersion"

        Timber.d("[WebView] Creating WebView for URL with user agent: $userAgent")

        return WebView(context).apply {
            // A colour value of 0 is fully transparent, so the surrounding background shows until
            // the page paints.
            setBackgroundColor(0)
            webViewClient = NewsWebViewClient(
                onLoadError = onLoadError,
                onLoadFinished = onLoadFinished,
                openExternalLinks = openExternalLinks,
                webViewSettings = webViewSettings
            )

            settings.apply {
                this.userAgentString = this.userAgentString + userAgent
                javaScriptEnabled = true
                domStorageEnabled = true
            }

            // Loading begins during creation, before the caller attaches the view.
            this.loadUrl(this@NewsWebViewFactory.url)
        }
    }
}
