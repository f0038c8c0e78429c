package app.web

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.runtime.staticCompositionLocalOf
import com.quadavex.ssom.registration.WebViewCallbacks
import com.quadavex.ssom.registration.WebViewJsBridge

/**
 * The web screen's session: prepare() attaches the JS bridge, through which the page reports to
 * callbacks, to the session's WebView. Without callbacks nothing is attached.
 */
class WebViewSession(private val callbacks: WebViewCallbacks?) {
    var webView: WebView? = null

    @SuppressLint("JavascriptInterface")
    fun prepare() {
        val view = webView ?: return
        val target = callbacks ?: return
        view.addJavascriptInterface(WebViewJsBridge(target), WebViewJsBridge.JS_BRIDGE_NAME)
    }
}

val LocalWebViewSession = staticCompositionLocalOf { WebViewSession(null) }
