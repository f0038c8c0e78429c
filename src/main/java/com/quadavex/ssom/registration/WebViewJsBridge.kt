package com.quadavex.ssom.registration

import android.webkit.JavascriptInterface
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.util.LogCategory
import app.util.logDebugCategory
import app.util.logWarningCategory
import timber.log.Timber

/**
 * Helper containing the bridge that makes JavaScript from web view communicate
 * with the JVM. In essence, whenever JavaScript tries to call for example:
 * ```
 * window.AndroidJSBridge.onWebViewCallback(JSON_PAYLOAD)
 * ```
 * the annotated method in [WebViewJsBridge] will be executed and pass
 * [JSON_PAYLOAD][onWebViewCallback]. We use that bridge to forward registration
 * and character creation events to [WebViewCallbacks].
 */
class WebViewJsBridge(
    private val callbacks: WebViewCallbacks
) {
    /**
     * Must match the object name the page uses, window.AndroidJSBridge.
     */
    companion object {
        /**
         * Name of the JavaScript object searched for in [WebView][android.webkit.WebView]
         * when calling for example [WebView#addJavascriptInterface][android.webkit.WebView.addJavascriptInterface].
         */
        const val JS_BRIDGE_NAME = "AndroidJSBridge"
    }

    /**
     * JSON deserializer for the web view payloads, created on first use.
     */
    private val moshiWebView: Moshi by lazy {
        // Each label is registered to one class. A new action needs a label here and a branch in
        // onWebViewCallback.
        Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(WebViewJsPayloadWrapper::class.java, "action")
                    .withSubtype(WebViewJsAccountId::class.java, "REGISTRATION_ACCOUNT_CREATED")
                    .withSubtype(WebViewJsAccountAuth::class.java, "REGISTRATION_CONTINUE_TO_APP")
                    .withSubtype(WebViewJsEmptyPayload::class.java, "REGISTRATION_CANCEL")
                    .withSubtype(WebViewJsEmptyPayload::class.java, "REGISTRATION_ACCOUNT_HAS_CHARACTER")
                    .withSubtype(WebViewJsEmptyPayload::class.java, "CHARACTER_CREATION_LOGIN_ERROR")
                    .withSubtype(WebViewJsEmptyPayload::class.java, "CHARACTER_CREATION_CONTINUE_TO_APP")
                    .withSubtype(WebViewJsEmptyPayload::class.java, "CHARACTER_CREATION_HAS_CHARACTER")
                    .withSubtype(WebViewJsAnalytic::class.java, "FIREBASE_EVENT")
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }

    /**
     * Method used to receive JavaScript data from the registration web view.
     */
    @JavascriptInterface
    fun onWebViewCallback(action: String) {
        // The raw payload may contain credentials, so it is not logged.
        Timber.logDebugCategory(LogCategory.REGISTER, "onWebViewCallback")
        // JavaScript calls this on a web view background thread, not the main thread, so every
        // callback below runs on that thread. Malformed JSON makes fromJson throw out of this
        // method.
        val payload = moshiWebView.adapter(WebViewJsPayloadWrapper::class.java).fromJson(action)
        // A null result from fromJson matches none of the type checks and falls to the final else.
        // Five labels share WebViewJsEmptyPayload, so that branch checks the action again;
        // REGISTRATION_CANCEL and any other label decoded as an empty payload both call
        // onRegistrationCancel.
        when (payload) {
            is WebViewJsAccountId -> callbacks.onRegistrationAccountCreated(payload.data.accountId)
            is WebViewJsAccountAuth -> callbacks.onRegistrationContinueToApp(payload.data.email, payload.data.password)
            is WebViewJsEmptyPayload -> when (payload.action) {
                "REGISTRATION_ACCOUNT_HAS_CHARACTER" -> callbacks.onRegistrationAccountHasCharacter()
                "CHARACTER_CREATION_LOGIN_ERROR" -> callbacks.onCharacterCreationLoginError()
                "CHARACTER_CREATION_CONTINUE_TO_APP" -> callbacks.onCharacterCreationContinueToApp()
                "CHARACTER_CREATION_HAS_CHARACTER" -> callbacks.onCharacterCreationHasCharacter()
                else -> callbacks.onRegistrationCancel()
            }
            is WebViewJsAnalytic -> callbacks.onFirebaseAnalytic(payload.data.analyticEvent)
            else -> Timber.logWarningCategory(LogCategory.REGISTER, "Unknown action: $payload")
        }
    }
}
