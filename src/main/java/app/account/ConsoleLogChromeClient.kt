/*
 * Logs each WebView console message at verbose level under the WEBVIEW category; a null message is
 * logged as null. The return value is left to WebChromeClient.
 */
package app.account

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import app.util.LogCategory
import app.util.logVerboseCategory
import timber.log.Timber

class ConsoleLogChromeClient : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        Timber.logVerboseCategory(LogCategory.WEBVIEW, "Console: ${consoleMessage?.message()}")
        return super.onConsoleMessage(consoleMessage)
    }
}
