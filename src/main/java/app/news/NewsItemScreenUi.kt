/*
 * Shows a news article inside an Android WebView over a background image, with a loading spinner,
 * an error message with retry, and a back button. LobbyScreenNewsItem logs a screen event and
 * passes a string from the view model into NewsScreenContent. NewsScreenContent owns the loading
 * and error flags and passes their setters as callbacks into NewsWebView. NewsWebView builds its
 * view through a remembered NewsWebViewFactory, or shows a plain placeholder in preview mode.
 */
package app.news

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.quadavex.ssom.R
import analytics2.ScreenEvent
import app.theme2.WarningColors
import androidx.compose.ui.platform.LocalUriHandler
import app.ui.spacing.PaddingDefaults
import app.ui.label.BackIconButton
import app.shop.ui.ErrorMessage

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun NewsWebView(
    url: String,
    appVersion: String,
    modifier: Modifier = Modifier,
    openExternalLinks: Boolean,
    onLoadFinished: (isLoading: Boolean) -> Unit = {},
    onLoadError: (String?) -> Unit = {}
) {
    // Previews cannot host a WebView, so a placeholder is shown instead
    val inspectionMode = LocalInspectionMode.current
    if (inspectionMode) {
        Box(
            modifier = Modifier.fillMaxSize().background(WarningColors.imagePlaceholder)
        ) {
            Text(text = "WebView")
        }

        // The early return keeps the rest of the function, including AndroidView, out of preview
        // composition.
        return
    }

    val openExternal = LocalUriHandler.current
    // The factory is rebuilt whenever any of these six inputs changes, and the UriHandler goes to
    // it under the name webViewSettings.
    val factory = remember(appVersion, onLoadError, onLoadFinished, openExternalLinks, openExternal, url) {
        NewsWebViewFactory(
            appVersion = appVersion,
            url = url,
            onLoadError = onLoadError,
            onLoadFinished = onLoadFinished,
            openExternalLinks = openExternalLinks,
            webViewSettings = openExternal
        )
    }

    // The view sits in a vertical scroll container with its own remembered scroll state.
    AndroidView(
        factory = factory,
        modifier = Modifier.verticalScroll(rememberScrollState())
    )
}

@Composable
fun LobbyScreenNewsItem(
    navController: NavController,
    newsItemUrl: String,
    viewModel: NewsItemViewModel = hiltViewModel(),
) {
    // Keyed on Unit, the screen event is tracked once each time this composable enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.analytics.trackScreen(ScreenEvent.NewsScreen.NewsDetail)
    }
    // The value from getSupportUrl is what reaches the web view as appVersion.
    val appVersion = viewModel.buildDetailsProvider.getSupportUrl()
    NewsScreenContent(
        url = newsItemUrl,
        appVersion = appVersion,
        onBackClick = { navController.navigateUp() },
    )
}

@Composable
fun NewsScreenContent(
    url: String,
    appVersion: String,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit
) {
    val contentPadding = PaddingValues(
        start = PaddingDefaults.endPadding.dp,
        end = PaddingDefaults.calculatePadding().dp,
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .paint(
                painterResource(id = R.drawable.ui_discover_bg),
                contentScale = ContentScale.FillBounds
            )
            .padding(contentPadding)
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Track when the html has been loaded or an error occurred
            var showError by remember { mutableStateOf(false) }
            var showLoading by remember { mutableStateOf(false) }

            // While an error shows, the WebView leaves composition; tapping the message clears the
            // flag and brings a WebView back.
            if (showError) {
                ErrorMessage(
                    modifier = Modifier.align(Alignment.Center),
                    onClick = { showError = false },
                )
            } else {
                // The Boolean from onLoadFinished drives the spinner directly: true shows it and
                // false hides it, while any load error swaps the page for the error message.
                NewsWebView(
                    url = url,
                    appVersion = appVersion,
                    openExternalLinks = true,
                    onLoadFinished = { showLoading = it },
                    onLoadError = { showError = true },
                )
                // Drawn after the WebView in the same Box, the spinner covers it while loading.
                if (showLoading) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                }
            }
            // Placed last in the Box, the back button stays on top of the page, the spinner and
            // the error message.
            BackIconButton(
                modifier = Modifier.padding(top = 8.dp).offset(x = (-20).dp),
                onBackButtonClick = onBackClick,
            )
        }
    }
}
