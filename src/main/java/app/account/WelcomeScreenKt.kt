/*
 * Shows a web page inside a Compose screen and stages how it is revealed. WebViewScreen creates
 * one WebView, loads the page a single time and turns WebViewClient callbacks into the caller's
 * lambdas. WelcomeAbTestScreen drives a transition from Loading to Revealing to Loaded. The first
 * finished page moves it to Revealing, and once that animation settles it moves to Loaded. The
 * animated values fade the WebView in, show and hide the loader, and blur and then clear a frosted
 * panel drawn over the background and the page.
 */
package app.account

import android.annotation.SuppressLint
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.WebViewPlaceholderColor
import app.ui.LocalHazeState
import app.web.LocalWebViewSession
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.quadavex.ssom.R
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import kotlinx.coroutines.flow.first

/**
 * url and appVersion are read only when the page is first loaded, so later changes to them do not
 * affect the page already shown.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(
    url: () -> String,
    appVersion: () -> String,
    modifier: Modifier,
    onLoad: (String) -> Unit,
    onError: (String) -> Unit,
    onNavigate: (String) -> Unit,
    onClose: () -> Unit
) {
    // Kept across recompositions so that update loads the URL only on its first call; without it,
    // every recomposition would reload the page and replace the client.
    val pageRequested = remember { mutableStateOf(false) }

    // Previews cannot host a real WebView, so a placeholder is shown instead
    if (LocalInspectionMode.current) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(WebViewPlaceholderColor)
        ) {
            Text("WebView")
        }
        return
    }

    val session = LocalWebViewSession.current
    // prepare runs here on first composition and again in the factory, after the WebView has been
    // handed to the session.
    LaunchedEffect(Unit) {
        session.prepare()
    }

    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                // The session attaches the JS bridge here, before the page is loaded in update,
                // so the page finds it.
                session.webView = this
                session.prepare()
            }
        },
        modifier = modifier.fillMaxSize(),
        update = { webView ->
            // The page is loaded only once; later updates reuse the same WebView
            if (!pageRequested.value) {
                pageRequested.value = true
                // The client is set in the same step as the load, so its callbacks are in place
                // before the first page starts.
                webView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, loadedUrl: String?) {
                        // A null URL is passed on as an empty string, so onLoad always receives a
                        // non-null value.
                        onLoad(loadedUrl.orEmpty())
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // With no request, the WebView handles the navigation itself. Otherwise
                        // the target goes to onNavigate, and returning true keeps the WebView on
                        // the current page.
                        val target = request?.url?.toString() ?: return false
                        onNavigate(target)
                        return true
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        // Errors for sub-resources are ignored; only a failed main document closes
                        // the screen.
                        if (request?.isForMainFrame == true) {
                            onClose()
                        }
                    }
                }
                // The app version is appended after a space to the existing user agent; because
                // this runs once, the suffix is never added twice.
                webView.settings.userAgentString = webView.settings.userAgentString + " " + appVersion()
                webView.loadUrl(url())
            }
        },
    )
}

@Composable
fun WelcomeAbTestScreen(
    url: () -> String,
    appVersion: () -> String,
    modifier: Modifier,
    onLoad: (String) -> Unit,
    onClose: () -> Unit,
) {
    // Collects the URLs of finished page loads; the first entry starts the reveal.
    val pageEvents = remember { mutableStateListOf<String>() }
    // Starts at null so that the change to Loading animates from the same values as Initial: no
    // blur and a hidden loader.
    val transitionState = remember { MutableTransitionState<WelcomeTransitionState?>(null) }
    val transition = rememberTransition(transitionState, label = "transition")

    // Blur of the frosted panel above the page
    val panelBlur by transition.animateDp { state ->
        when (state) {
            // Blur rises to 20.dp while loading, eases to 15.dp while the page fades in, and
            // returns to 0.dp once loaded.
            null, WelcomeTransitionState.Initial -> 0.dp
            WelcomeTransitionState.Loading -> 20.dp
            WelcomeTransitionState.Revealing -> 15.dp
            WelcomeTransitionState.Loaded -> 0.dp
        }
    }
    // The panel stays opaque through loading and revealing and fades out only at Loaded.
    val panelAlpha by transition.animateFloat { state ->
        when (state) {
            null, WelcomeTransitionState.Initial, WelcomeTransitionState.Loading, WelcomeTransitionState.Revealing -> 1f
            WelcomeTransitionState.Loaded -> 0f
        }
    }
    // The loader is visible only while Loading or Revealing.
    val loaderAlpha by transition.animateFloat { state ->
        when (state) {
            null, WelcomeTransitionState.Initial -> 0f
            WelcomeTransitionState.Loading, WelcomeTransitionState.Revealing -> 1f
            WelcomeTransitionState.Loaded -> 0f
        }
    }
    // The WebView stays invisible until Revealing, so a partly drawn page is never shown.
    val webViewAlpha by transition.animateFloat { state ->
        when (state) {
            null, WelcomeTransitionState.Initial, WelcomeTransitionState.Loading -> 0f
            WelcomeTransitionState.Revealing, WelcomeTransitionState.Loaded -> 1f
        }
    }

    LaunchedEffect(transitionState) {
        transitionState.targetState = WelcomeTransitionState.Loading
        // Suspends until pageEvents gets its first entry, which means the first onPageFinished has
        // fired.
        snapshotFlow { pageEvents.isNotEmpty() }.first { it }
        transitionState.targetState = WelcomeTransitionState.Revealing
    }
    LaunchedEffect(Unit) {
        // Runs alongside the first effect and waits until the Revealing animation has finished,
        // not merely been targeted.
        snapshotFlow {
            transitionState.isIdle && transitionState.currentState == WelcomeTransitionState.Revealing
        }.first { it }
        pageEvents.clear()
        transitionState.targetState = WelcomeTransitionState.Loaded
    }

    val backgroundPainter: Painter? = painterResource(R.drawable.bg_welcome_abtest)
    // The background and the page are registered as haze sources with z-indices 1 and 2, so the
    // panel drawn after them blurs both.
    Box(
        modifier = modifier
            .hazeSource(LocalHazeState.current, zIndex = 1f)
            .fillMaxSize()
            .then(
                if (backgroundPainter != null) {
                    Modifier.paint(backgroundPainter, contentScale = ContentScale.Crop)
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .hazeSource(LocalHazeState.current, zIndex = 2f)
                .fillMaxSize()
        ) {
            // Finished page URLs go into pageEvents, while intercepted navigation targets are
            // passed to the caller's onLoad.
            WebViewScreen(
                url = url,
                appVersion = appVersion,
                modifier = Modifier.alpha(webViewAlpha),
                onLoad = { event -> pageEvents.add(event) },
                onError = { _ ->

                },
                onNavigate = onLoad,
                onClose = onClose,
            )
        }
    }

    val surfaceColor = MaterialTheme.colorScheme.surface
    // Lighter surfaces get a more transparent tint than darker ones
    val hazeStyle = HazeStyle(
        backgroundColor = surfaceColor,
        tint = HazeTint(surfaceColor.copy(alpha = if (surfaceColor.luminance() >= 0.5f) 0.35f else 0.55f)),
        blurRadius = 24.dp,
    )
    Box(
        modifier = Modifier
            .hazeEffect(LocalHazeState.current, hazeStyle) {
                // Sets the blur radius and alpha from the animated values, so the panel follows
                // the transition.
                blurRadius = panelBlur
                alpha = panelAlpha
            }
            .fillMaxSize()
    ) {
        // The loader sits centered in a 200.dp square inside the panel.
        StarsLoader(
            modifier = Modifier
                .alpha(loaderAlpha)
                .size(200.dp)
                .align(Alignment.Center)
        )
    }
}

@Composable
fun StarsLoader(
    modifier: Modifier,
    ) {
    // The composition loads asynchronously; the animated progress and LottieAnimation both read
    // its current value.
    val preloaderLottieComposition = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.quadavex_loader_transparent))
    val progress by animateLottieCompositionAsState(preloaderLottieComposition.value)
    LottieAnimation(
        composition = preloaderLottieComposition.value,
        progress = { progress },
        modifier = modifier
    )
}
