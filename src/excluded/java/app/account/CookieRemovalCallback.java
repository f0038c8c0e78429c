/*
 * Receives the Boolean result of a WebView cookie removal and logs it under the WEBVIEW category,
 * e.g. "Cookies removed: true".
 */
package app.account;

import android.webkit.ValueCallback;
import app.util.LogCategory;
import app.util.LogUtilsKt;
import timber.log.Timber;

public final class CookieRemovalCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        Boolean bool = (Boolean) obj;
        LogUtilsKt.log(Timber.a, LogCategory.WEBVIEW, "Cookies removed: " + bool);
    }
}
