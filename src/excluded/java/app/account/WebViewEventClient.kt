/*
 * Turns WebView callbacks into RegisterResult updates for onStateChanged. A finished page reports
 * Success. The first page start reports Loading and later ones report Empty, with pageLoaded
 * telling them apart. Request errors from matching hosts report Error and also pass the message to
 * onErrorMessage.
 */
package app.account

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.LogCategory
import app.util.logDebugCategory
import timber.log.Timber

class WebViewEventClient(
    private val onStateChanged: (RegisterResult) -> Unit,
    private val onErrorMessage: (String?) -> Unit,
    private val pageLoaded: g1.x1_2<Boolean>
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onStateChanged(RegisterResult.Success)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (!pageLoaded.value) {
            onStateChanged(RegisterResult.Loading)
            // After the first Loading, this flag makes every later page start report Empty for as
            // long as it stays true.
            pageLoaded.value = true
        } else {
            onStateChanged(RegisterResult.Empty)
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        val reqUrl = request?.url
        if (reqUrl != null) {
            val host = reqUrl.host
            // Only errors from the game's own pages are reported
            if (host != null && gs.s_2.R(host, "portal.example", false)) {
                Timber.logDebugCategory(LogCategory.WEBVIEW, "WebView error: ${request?.url}")
                val errMsg = error?.description
                // A null error or description gives a null message to both RegisterResult.Error
                // and onErrorMessage, which run in that order.
                onStateChanged(RegisterResult.Error(errMsg?.toString()))
                val errMsgStr = error?.description?.toString()
                onErrorMessage(errMsgStr)
            }
        }
    }
}
