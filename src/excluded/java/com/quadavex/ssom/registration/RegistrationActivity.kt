/*
 * Runs a web-based registration flow in a WebView and turns its outcome into an activity result
 * for the caller. onCreate configures the WebView, clears cookies and registers a WebViewJsBridge
 * built with this activity as its WebViewCallbacks. It then loads a URL made from the language
 * extra and the view model's age and consent values. The callbacks either finish the screen
 * directly with a result or hand work to RegistrationViewModel, whose flows are collected while
 * the screen is started and can also finish it.
 */
package com.quadavex.ssom.registration

import analytics.EventTracker
import analytics.TrackingEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.webkit.WebChromeClient
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import browser.openUrl
import buildinfo.BuildDetails
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.registration.databinding.ActivityRegistrationBinding
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import com.quadavex.ssom.networking.EnvironmentManager
import logging.LogCategory
import logging.logWithCategory

/**
 * Result codes sent back: RESULT_OK with IS_MINOR after signup and login complete; RESULT_CANCELED
 * with IS_MINOR on failure, with error_message_key on a main-frame load error, or with no extras
 * on user cancel; and 100 with IS_MINOR and refresh_token when the account already has a
 * character.
 */
@AndroidEntryPoint
class RegistrationActivity : Hilt_RegistrationActivity(), WebViewCallbacks {

    @Inject
    lateinit var moshi: Moshi
    @Inject
    lateinit var environmentManager: EnvironmentManager
    @Inject
    lateinit var eventTracker: EventTracker
    @Inject
    lateinit var buildDetailsProvider: BuildDetails
    @Inject
    lateinit var navigator: Navigator

    /**
     * NONE skips synchronization because the binding is only touched from main-thread callbacks;
     * it is inflated on first use by setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRegistrationBinding.inflate(layoutInflater)
    }

    /**
     * Reset in onCreate and read in setupObservers, which only starts a simulated registration
     * when the flag is set and both credentials are non-null.
     */
    private var simulateRegistration = false
    private var simulateRegistrationEmail: String? = null
    private var simulateRegistrationPassword: String? = null

    private val viewModel by viewModels<RegistrationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to "en" when the caller passes no language; the value becomes the locale of
        // the registration URL.
        val language = intent.getStringExtra("language_key") ?: "en"

        simulateRegistration = false
        simulateRegistrationEmail = null
        simulateRegistrationPassword = null

        // The leading space separates this from the default agent it is appended to, giving
        // "<default agent> QuadaVexOnlineMobile/<versionName>".
        val userAgent = " QuadaVexOnlineMobile/${buildDetailsProvider.versionName()}"
        Timber.d("[WebView] Creating WebView for URL with user agent: $userAgent")

        setContentView(binding.root)
        // Keeps the system autofill service away from the WebView and every view inside it.
        binding.webView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        with(binding.webView.settings) {
            // Appended rather than assigned, so the WebView's default agent string stays at the
            // front.
            this.userAgentString += userAgent
            
            // Enable JavaScript features
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = false
            allowContentAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            
            // Enable storage features
            domStorageEnabled = true
            databaseEnabled = true
        }

        // Start without cookies from earlier sessions
        CookieManager.getInstance().removeAllCookies { }
        // The clearing call above runs asynchronously and its callback is empty, so nothing waits
        // for it before the page loads.
        val cookieManager = CookieManager.getInstance()
        
        // Enable cookies for WebViews
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        
        // Enable console logging for debugging
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: android.webkit.ConsoleMessage?): Boolean {
                // Every console message is logged at error level; a null message is logged as the
                // text "null".
                Timber.e("[WebView] Console: ${consoleMessage?.message()}")
                return super.onConsoleMessage(consoleMessage)
            }
        }

        binding.webView.addJavascriptInterface(WebViewJsBridge(this), "AndroidJSBridge")
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Logs failures for every request, including subresources, while only the
                // main-frame case below ends the screen.
                Timber.logWithCategory(LogCategory.REGISTER, "Error: ${error?.description.toString()}")
                // Only a non-null error on the main frame ends the screen. Its description goes
                // back to the caller under error_message_key.
                if (error != null && request?.isForMainFrame == true) {
                    setResult(Activity.RESULT_CANCELED, Intent().apply {
                        putExtra("error_message_key", error.description)
                    })
                    finish()
                }
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Any certificate error aborts that load; there is no path that proceeds past it.
                handler.cancel()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request gives the string "null" here, because toString is called on the
                // nullable url.
                val url = request?.url.toString()
                openUrl(this@RegistrationActivity, url)
                // Returning true keeps link navigation out of the WebView, so every such link is
                // handed to openUrl. The initial loadUrl call does not pass through this method.
                return true
            }
        }
        val url = navigator.registrationUrl(
            locale = language,
            age = viewModel.userAge(),
            consent = viewModel.userConsents())
        Timber.logWithCategory(LogCategory.REGISTER, "Loading URL: $url")
        binding.webView.loadUrl(url)

        eventTracker.track(TrackingEvent.Registration.Opened)

        // The flows are collected after the page starts loading, under the activity's lifecycle.
        setupObservers()
    }

    override fun onFirebaseAnalytic(eventName: String) {
        viewModel.trackFirebaseEvent(eventName)
    }

    override fun onRegistrationAccountCreated(accountId: String) {
        Timber.d("[Registration] onRegistrationAccountCreated: $accountId")
        viewModel.onAccountCreated(accountId)

        // Close the keyboard.
        val view: View = this.getCurrentFocus() ?: View(this)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onRegistrationContinueToApp(email: String, password: String) {
        Timber.d("[Registration] onRegistrationContinueToApp: $email")
        viewModel.onRegistrationContinueToApp(email, password)
    }

    override fun onRegistrationAccountHasCharacter(refreshToken: String) {
        Timber.d("[Registration] onRegistrationAccountHasCharacter")
        // 100 is a custom code, distinct from RESULT_OK (-1) and RESULT_CANCELED (0), letting the
        // caller log in with the refresh token instead of waiting for the view model to finish
        // signup.
        setResult(100, Intent().apply {
            putExtra(IS_MINOR, viewModel.isMinor())
            putExtra("refresh_token", refreshToken)
        })
        finish()
    }

    override fun onRegistrationCancel() {
        Timber.d("[Registration] onRegistrationCancel")
        // Clears the session so a later registration starts without this attempt's cookies.
        CookieManager.getInstance().removeAllCookies { }
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onPause() {
        // Writes in-memory cookies to persistent storage whenever the screen leaves the
        // foreground.
        CookieManager.getInstance().flush()
        super.onPause()
    }

    /**
     * Swallowing back presses means the screen only closes through the results set in this class.
     */
    override fun onBackPressed() {
        // Cannot go back in this view.
    }

    private fun setupObservers() {
        with(viewModel) {
            lifecycleScope.launch {
                // The collectors are cancelled when the activity drops below STARTED and
                // relaunched when it starts again.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        showLoading.collect(::showLoading)
                    }

                    launch {
                        // Only a true emission finishes the screen; false values are ignored.
                        // Cookies are cleared before returning RESULT_OK.
                        signupAndLoginCompleted.collect {
                            if (it) {
                                CookieManager.getInstance().removeAllCookies { }
                                setResult(Activity.RESULT_OK, Intent().apply {
                                    putExtra(IS_MINOR, viewModel.isMinor())
                                })
                                finish()
                            }
                        }
                    }

                    launch {
                        signupAndLoginFailed.collect {
                            if (it) {
                                setResult(Activity.RESULT_CANCELED, Intent().apply {
                                    putExtra(IS_MINOR, viewModel.isMinor())
                                })
                                finish()
                            }
                        }
                    }

                    // Each restart of the STARTED block launches a new 3000 ms delay before the
                    // simulated registration call.
                    if (simulateRegistration) {
                        launch {
                            delay(3000)
                            val email = simulateRegistrationEmail
                            val password = simulateRegistrationPassword
                            if (email != null && password != null) {
                                viewModel.simulateRegistration(email, password)
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Referenced as a function in the showLoading collector, so each emitted Boolean toggles the
     * progress view between VISIBLE and GONE.
     */
    fun showLoading(visible: Boolean) {
        binding.progress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Extra key for the minor flag, shared by the completed, failed and existing-character
         * results.
         */
        const val IS_MINOR = "is_minor"
    }
}
