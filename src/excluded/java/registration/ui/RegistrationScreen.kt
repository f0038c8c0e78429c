package registration.ui

import android.annotation.SuppressLint
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.theme3.TitledDialog
import app.welcome.CreateAccountState
import app.welcome.WelcomeEvent
import com.quadavex.ssom.R
import com.quadavex.ssom.registration.WebViewJsBridge

/**
 * Character creation: the navigator's page in a web view, which reports through its JS bridge;
 * once the page is done the screen fades out and hands the page's outcome to onAction.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
public fun RegistrationScreen(screenState: CreateAccountState.CharacterCreationState, onAction: (WelcomeEvent) -> Unit): Unit {
    val showNoInternet = remember { mutableStateOf(false) }
    val characterState = remember { mutableStateOf<WelcomeEvent?>(null) }
    val done = remember { mutableStateOf(false) }

    // Once done is set, alpha animates from 1 to 0 over 300 ms; the finish listener then sends
    // the page's outcome.
    val targetAlpha = if (done.value) 0.0f else 1.0f
    val fadeOutAlpha = animateFloatAsState(
        targetAlpha,
        tween(durationMillis = 300),
        label = "fadeOutAnimation",
        finishedListener = remember(onAction) { { _: Float -> characterState.value?.let(onAction) } }
    )

    // Remembered without keys, so callbacks keep the first screenState even if a new one arrives.
    val callbacks = remember { RegistrationCallbacks(screenState, characterState, done, onAction) }

    // While the flag is set the whole web screen is dropped; dismissing the dialog brings it back.
    if (showNoInternet.value) {
        TitledDialog(
            title = stringResource(R.string.common_error_title),
            primaryButtonText = stringResource(R.string.common_retry),
            primaryButtonAction = { showNoInternet.value = false },
            onDismiss = { showNoInternet.value = false },
        ) {}
    } else {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    addJavascriptInterface(WebViewJsBridge(callbacks), WebViewJsBridge.JS_BRIDGE_NAME)
                    webViewClient = object : WebViewClient() {
                        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                            // Only a failure of the page itself shows the error; failed images or
                            // scripts are ignored.
                            if (request?.isForMainFrame == true) {
                                WebViewCallbackHandler(kind = 0, target = showNoInternet)(request.url.toString())
                            }
                        }
                    }
                    settings.userAgentString = settings.userAgentString + " " + screenState.appVersion
                    loadUrl(screenState.urlToLoad)
                }
            },
            modifier = Modifier.fillMaxSize().alpha(fadeOutAlpha.value),
        )
    }
}
