/*
 * Keeps this device's push token registered with the backend. register stores the token in
 * preferences and, when a session exists, sends it through registerDeviceFirebaseToken.
 * fetchSettings resends the stored token once the last successful send is over seven days old.
 * Every entry point returns early when the remote fcmEnabled flag is off. The shared state is the
 * preference firebaseFcmTokenLastSuccesfulRefreshTimestamp: register resets it to 0, each
 * successful send sets it to now, and isOnline reports whether it is positive.
 */
package app.remoteconfig

import app.data.prefs.UserPreferences
import app.session.AccountApi
import app.session.AuthService
import app.session.ServerUrls
import app.session.ServiceLocator
import app.session.SessionSource
import app.util.LogCategory
import app.util.logVerboseCategory
import app.util.logWarningCategory
import com.google.firebase.messaging.FirebaseMessaging
import com.quadavex.ssom.networking.EnvironmentManager
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Seven days
private const val TOKEN_EXPIRY_TIME_MS = 604_800_000L

class FcmDeviceRegistrar(
    private val firebaseMessaging: FirebaseMessaging,
    private val environmentManager: EnvironmentManager,
    private val deviceProvider: ServiceLocator,
    private val buildDetailsProvider: ServerUrls,
    private val preferences: UserPreferences,
    private val authenticationRepository: AuthService,
    private val firebaseAppCheckTokenProvider: SessionSource,
    private val remoteConfiguration: RemoteConfigFlags
) : AccountApi {

    /**
     * Bridges the messaging token Task into a suspend call that resumes with the token on success
     * or throws the Task's exception on failure.
     */
    override suspend fun fetchProfile(): String =
        suspendCancellableCoroutine { continuation ->
            firebaseMessaging.token
                .addOnSuccessListener { token -> continuation.resume(token) }
                .addOnFailureListener { exception -> continuation.resumeWithException(exception) }
        }

    override suspend fun register(token: String, sessionId: String?) {
        val fcmIsEnabled = remoteConfiguration.fcmEnabled.value

        if (!fcmIsEnabled) {
            Timber.logWarningCategory(LogCategory.AUTH, "FCM - FCM is disabled in remote config, not registering device.")
            return
        }

        // The token is stored before the session check, so fetchSettings can resend it later even
        // when this call returns early.
        preferences.firebaseFcmToken = token
        preferences.firebaseFcmTokenTimestamp = System.currentTimeMillis()
        // Resetting to 0 makes isOnline false and makes fetchSettings treat the token as expired
        // until a send succeeds.
        preferences.firebaseFcmTokenLastSuccesfulRefreshTimestamp = 0

        // Without a session the token is only stored locally.
        if (!authenticationRepository.isLoggedIn() && sessionId == null) {
            Timber.logVerboseCategory(LogCategory.AUTH, "FCM - Not logged in, not registering device yet.")
            return
        }

        try {
            val environment = environmentManager.environment
            val firebaseToken = firebaseAppCheckTokenProvider.sessionId
            // accessToken is the sessionId passed in, which is null when the call comes through
            // registerDeviceOnLogin.
            environment.registerDeviceFirebaseToken(
                token = token,
                firebaseProject = firebaseToken,
                appVersion = buildDetailsProvider.getPatcherUrl(),
                platform = "android",
                accessToken = sessionId,
            )
            preferences.firebaseFcmTokenLastSuccesfulRefreshTimestamp = System.currentTimeMillis()
            Timber.logVerboseCategory(LogCategory.AUTH, "FCM - Successfully registered device")
        } catch (e: Exception) {
            // After a failure the timestamp stays 0, so the next fetchSettings call tries the send
            // again.
            Timber.logWarningCategory(LogCategory.AUTH, "FCM - Failed to register device: ${e.message}")
        }
    }

    override suspend fun registerDeviceOnLogin(token: String) {
        // This repeats the check in register, so a disabled flag is logged at verbose level
        // instead of at warning level.
        val fcmIsEnabled = remoteConfiguration.fcmEnabled.value

        if (!fcmIsEnabled) {
            Timber.logVerboseCategory(LogCategory.AUTH, "FCM - FCM is disabled in remote config, not registering device.")
            return
        }

        // Because sessionId is null, register sends the token only if isLoggedIn() returns true.
        this@FcmDeviceRegistrar.register(token = token, sessionId = null)
    }

    override fun isOnline(): Boolean =
        preferences.firebaseFcmTokenLastSuccesfulRefreshTimestamp > 0

    override suspend fun fetchSettings() {
        val fcmIsEnabled = remoteConfiguration.fcmEnabled.value

        if (!fcmIsEnabled) {
            Timber.logVerboseCategory(LogCategory.AUTH, "FCM - FCM is disabled in remote config, not refreshing token.")
            return
        }

        // A missing token counts as empty, so no refresh happens until register has stored one.
        val token = preferences.firebaseFcmToken.orEmpty()
        if (token.isEmpty()) {
            Timber.logVerboseCategory(LogCategory.AUTH, "FCM - No FCM token available, not refreshing.")
            return
        }

        try {
            val currentTimeMs = System.currentTimeMillis()
            // Skips while the last success is within seven days. With a last success of
            // 1,000,000,000 and a current time of 1,500,000,000, the difference is 895,200,000 ≤
            // 1,000,000,000, so nothing is refreshed. At a current time of 1,700,000,000 the
            // difference is 1,095,200,000, which triggers a refresh. A stored 0 counts as expired.
            if (currentTimeMs - TOKEN_EXPIRY_TIME_MS <= preferences.firebaseFcmTokenLastSuccesfulRefreshTimestamp) {
                Timber.logVerboseCategory(LogCategory.AUTH, "FCM - Token is still valid, not refreshing.")
                return
            }

            Timber.logVerboseCategory(LogCategory.AUTH, "FCM - Token is older than $TOKEN_EXPIRY_TIME_MS ms, refreshing.")

            val environment = environmentManager.environment
            val firebaseToken = firebaseAppCheckTokenProvider.sessionId
            // Unlike register, this call passes no accessToken.
            environment.registerDeviceFirebaseToken(
                token = token,
                firebaseProject = firebaseToken,
                appVersion = buildDetailsProvider.getSupportUrl(),
                platform = "android",
            )
            preferences.firebaseFcmTokenLastSuccesfulRefreshTimestamp = System.currentTimeMillis()
            Timber.logVerboseCategory(LogCategory.AUTH, "FCM - Successfully refreshed device token")
        } catch (e: Exception) {
            // The timestamp is left unchanged, so the next call attempts the refresh again.
            Timber.logWarningCategory(LogCategory.AUTH, "FCM - Failed to refresh device token: ${e.message}")
        }
    }
}
