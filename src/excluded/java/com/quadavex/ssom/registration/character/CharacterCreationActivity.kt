/*
 * Shows the character-creation web page in a WebView and hands the outcome back to the caller as
 * an activity result. onCreate reads the intent extras, configures the WebView, clears cookies,
 * wires the clients and a WebViewJsBridge built around this activity, then loads the URL from
 * navigator. The WebViewCallbacks overrides end the flow. The two success callbacks return
 * RESULT_OK with the page's refresh token and the is_minor extra, while the login-error callback
 * and main-frame load errors return RESULT_CANCELED with an error_message_key. Analytics event
 * names go to the view model.
 */
package com.quadavex.ssom.registration.character

import android.annotation.SuppressLint
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import browser.launchUrlWithBrowser
import buildinfo.BuildDetails
import com.squareup.moshi.Moshi
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.registration.R
import com.quadavex.ssom.registration.WebViewCallbacks
import com.quadavex.ssom.registration.WebViewJsBridge
import com.quadavex.ssom.registration.databinding.ActivityRegistrationBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.AppLogger
import logging.LogCategory
import timber.log.Timber

@AndroidEntryPoint
internal class CharacterCreationActivity :
    Hilt_CharacterCreationActivity(),
    WebViewCallbacks {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var environmentManager: EnvironmentManager

    @Inject
    lateinit var buildDetailsProvider: BuildDetails

    private val viewModel: CharacterCreationViewModel by viewModels()

    /**
     * Built on first use in onCreate on the main thread, so the lazy takes no lock.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRegistrationBinding.inflate(layoutInflater)
    }

    private val language by lazy {
        // Falls back to en when the caller passes no language_key.
        intent.getStringExtra("language_key") ?: "en"
    }

    private val idToken by lazy {
        intent.getStringExtra("id_token")
    }

    private val refreshToken by lazy {
        intent.getStringExtra("refresh_token")
    }

    private val tokenProvider by lazy {
        intent.getStringExtra("token_provider")
    }

    private val isMinor by lazy {
        // A missing extra means false, and the value is echoed back in both RESULT_OK intents.
        intent.getBooleanExtra("is_minor", false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The leading space keeps the suffix apart from the default agent, so with versionName
        // 2.1.0 the agent ends in " QuadaVexOnlineMobile/2.1.0".
        val userAgent = " $USER_AGENT/${buildDetailsProvider.versionName()}"

        setContentView(binding.root)
        binding.webView.settings.run {
            // Appends to the WebView's default agent rather than replacing it.
            userAgentString = "$userAgentString$userAgent"
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = true
            allowContentAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            domStorageEnabled = true
            databaseEnabled = true
        }

        // Removal runs asynchronously and reports its outcome through onCookiesRemoved.
        CookieManager.getInstance().removeAllCookies(::onCookiesRemoved)
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // Every console message is logged at error level whatever its own level, and
                // returning super's result leaves the default console handling in place.
                Timber.e("[WebView] Console: ${consoleMessage?.message()}")
                return super.onConsoleMessage(consoleMessage)
            }
        }

        binding.webView.addJavascriptInterface(
            WebViewJsBridge(this@CharacterCreationActivity),
            "AndroidJSBridge",
        )

        binding.webView.webViewClient =
            object : WebViewClient() {
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    AppLogger.log(Timber.Forest, LogCategory.REGISTER, "Error: ${error?.description}")
                    // A load error for the main page ends the flow with RESULT_CANCELED and the
                    // localized load-error title.
                    if (error != null && request?.isForMainFrame == true) {
                        Intent().apply {
                            putExtra("error_message_key", getString(R.string.registration_load_error_title))
                            setResult(RESULT_CANCELED, this)
                            finish()
                        }
                    }
                }

                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError,
                ) {
                    // Any certificate error cancels that load instead of continuing.
                    handler.cancel()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    // Each navigation the page starts is opened in the external browser, and
                    // returning true keeps the WebView on its current page; the loadUrl call below
                    // does not pass through here.
                    this@CharacterCreationActivity.launchUrlWithBrowser((request?.url).toString())
                    return true
                }
            }

        // The third argument is always null, and tokenProvider!! throws if the token_provider
        // extra is absent.
        val url = navigator.characterCreationUrl(language, idToken, null, tokenProvider!!)
        AppLogger.log(Timber.Forest, LogCategory.REGISTER, "Navigating to URL: $url")
        binding.webView.loadUrl(url)

        setupListeners()
    }

    private fun setupListeners() {
        // No-op
    }

    /**
     * Called through the WebViewCallbacks interface; it puts the token supplied by the page, not
     * the intent extra, into the result.
     */
    override fun onCharacterCreationHasCharacter(refreshToken: String) {
        AppLogger.log(Timber.Forest, LogCategory.REGISTER, "User has character, continuing to app.")
        Intent().apply {
            putExtra("is_minor", isMinor)
            putExtra("refresh_token", refreshToken)
            setResult(RESULT_OK, this)
            finish()
        }
    }

    /**
     * Produces the same RESULT_OK result as onCharacterCreationHasCharacter; only the log line
     * differs.
     */
    override fun onCharacterCreationContinueToApp(refreshToken: String) {
        AppLogger.log(Timber.Forest, LogCategory.REGISTER, "User created character, continuing to app.")
        Intent().apply {
            putExtra("is_minor", isMinor)
            putExtra("refresh_token", refreshToken)
            setResult(RESULT_OK, this)
            finish()
        }
    }

    /**
     * Ends with RESULT_CANCELED and a fixed English message, unlike the localized load-error text.
     */
    override fun onCharacterCreationLoginError(refreshToken: String) {
        AppLogger.error(
            Timber.Forest,
            LogCategory.REGISTER,
            "Error logging in.",
        )
        Intent().apply {
            putExtra("error_message_key", "Failed to login after character creation.")
            setResult(RESULT_CANCELED, this)
            finish()
        }
    }

    override fun onFirebaseAnalytic(eventName: String) {
        // Delegates to the view model, which picks the tracker method by the event name's prefix.
        viewModel.trackFirebaseEvent(eventName)
    }

    /**
     * Not calling super keeps the back key from closing the activity, so it ends only through the
     * result paths.
     */
    override fun onBackPressed() {
        // Don't allow user to go back
    }

    override fun onPause() {
        super.onPause()
    }

    companion object {
        /**
         * Product token in the agent suffix built in onCreate.
         */
        private const val USER_AGENT = "QuadaVexOnlineMobile"

        /**
         * Receives whether any cookies were removed, as reported by CookieManager.
         */
        private fun onCookiesRemoved(aBoolean: Boolean?) {
            AppLogger.log(Timber.Forest, LogCategory.REGISTER, "Cookies removed: $aBoolean")
        }
    }
}
