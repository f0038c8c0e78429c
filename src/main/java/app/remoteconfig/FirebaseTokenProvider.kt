/*
 * Supplies Firebase App Check tokens wrapped in Result. Construction installs the provider
 * factory. loadSession then runs up to three token requests under a mutex. The first request may
 * use a cached token, later ones force a refresh, and the pauses after failures grow each time.
 * Each Task callback is bridged into a suspend call that resumes only once.
 */
package app.remoteconfig

import app.session.SessionSource
import app.util.LogCategory
import app.util.logDebugCategory
import app.util.logErrorCategory
import com.google.firebase.appcheck.AppCheckProviderFactory
import com.google.firebase.appcheck.FirebaseAppCheck
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import kotlin.coroutines.resume

class FirebaseTokenProvider(
    private val appCheck: FirebaseAppCheck,
    private val providerFactory: AppCheckProviderFactory
) : SessionSource {
    /**
     * Serialises loadSession so that concurrent callers run their retry sequences one after
     * another, not in parallel.
     */
    private val mutex = Mutex()

    init {
        Timber.logDebugCategory(LogCategory.AUTH, "Installed FirebaseAppCheck provider factory")
        appCheck.installAppCheckProviderFactory(providerFactory)
    }

    /**
     * A fixed string that FcmDeviceRegistrar passes as firebaseProject.
     */
    override val sessionId: String
        get() = "example-mobile-app"

    override suspend fun loadSession(): Result<String?> = mutex.withLock {
        retryTokenFetch(maxRetries = 3)
    }

    private suspend fun executeTokenRequest(forceRefresh: Boolean): Result<String> {
        return suspendCancellableCoroutine { continuation ->
            appCheck.getAppCheckToken(forceRefresh)
                .addOnSuccessListener { token ->
                    val tokenText = token.token

                    // Logs only the characters at index 1 through 6 of the token.
                    Timber.logDebugCategory(LogCategory.AUTH, "Received FirebaseAppCheck token: ${tokenText.substring(1, 7)}...")
                    // This guard stops the continuation from being resumed more than once.
                    if (!continuation.isCompleted) {
                        continuation.resume(Result.success(tokenText))
                    }
                }
                .addOnFailureListener { exception ->
                    Timber.logErrorCategory(LogCategory.AUTH, exception, "Failed to get FirebaseAppCheck token")
                    if (!continuation.isCompleted) {
                        continuation.resume(Result.failure(exception))
                    }
                }
        }
    }

    private suspend fun retryTokenFetch(maxRetries: Int): Result<String?> {
        var lastException: Throwable? = null

        // Runs attempts 0, 1 and 2 for maxRetries 3. A success returns from retryTokenFetch
        // directly, out of repeat.
        repeat(maxRetries) { attempt ->
            val forceRefresh = attempt > 0

            val result = executeTokenRequest(forceRefresh)
            if (result.isSuccess) {
                return result
            }
            // Pauses 300, 600 and 900 ms after failed attempts 0, 1 and 2.
            result.onFailure { throwable ->
                lastException = throwable
                // Backoff before the next attempt
                delay(300L * (attempt + 1))
            }
        }

        // If loop finishes without returning, return the last caught exception wrapped in Result
        return Result.failure(lastException ?: Exception("Unknown AppCheck failure"))
    }
}
