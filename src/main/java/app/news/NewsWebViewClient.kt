/*
 * Reports WebView page progress and main-frame failures through callbacks, and can hand link
 * navigations to a Compose UriHandler instead of loading them in place.
 */
package app.news

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.platform.UriHandler

class NewsWebViewClient(
    private val onLoadError: (String?) -> Unit,
    private val onLoadFinished: (isLoading: Boolean) -> Unit,
    private val openExternalLinks: Boolean,
    private val webViewSettings: UriHandler,
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favIcon: Bitmap?) {
        super.onPageStarted(view, url, favIcon)
        // Start passes true and finish passes false, so the Boolean means the page is still
        // loading.
        onLoadFinished(true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onLoadFinished(false)
    }

    /**
     * WebView can also call this for failed subresources, so only main-frame failures raise the
     * error screen.
     */
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame == true) {
            // The error description can be null, and it is passed on as a String or null.
            onLoadError(error?.description?.toString())
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // When external links are on, every navigation this hook sees goes to the UriHandler, and
        // returning true stops the WebView from loading it itself; otherwise the default handling
        // decides.
        if (openExternalLinks) {
            val url = request?.url.toString()
            webViewSettings.openUri(url)
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
