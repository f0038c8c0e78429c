/*
 * Implements Analytics by fanning each call out to Firebase Analytics, the Singular SDK and Sentry
 * breadcrumbs. Screen, tap, tracked and A/B events go through AnalyticsEventLogger, while raw,
 * registration, error and purchase events are built here as bundles carrying the isMinor flag and
 * sent straight to Firebase. The isMinor field and the logger's user attributes are shared state:
 * init sets both and should run before events that depend on them, setMinor switches the user to
 * minor, and setUserId and logout change or clear the id. Each change of minor status reapplies
 * the Firebase consents.
 */
package analytics

import android.content.Context
import android.os.Bundle
import analytics2.AbTestEvent
import analytics2.Analytics
import analytics2.AnalyticsEvent
import analytics2.Destination
import analytics2.PatchErrorEvent
import analytics2.ScreenEvent
import analytics2.AnalyticsEvent2
import analytics2.AppEvent
import analytics2.toBundle
import app.analytics.AnalyticValueHolder
import app.data.prefs.UserPreferences
import app.util.LogCategory
import app.util.logDebug
import app.singular.SingularEvents
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig
import com.quadavex.ssom.common.data.PlayerType
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import timber.log.Timber

class AnalyticsTrackerImpl(
    private val context: Context,
    private val appScopeAnalytics: AppScopeAnalytics,
    private val userScopeAnalytics: UserScopeAnalytics,
    userUniqueScopeAnalytics: UserUniqueScopeAnalytics,
    private val consentSettings: UserPreferences,
    private val singularEvents: SingularEvents,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val eventLogger: AnalyticsEventLogger
) : Analytics {

    /**
     * Copied into every bundle built here; it stays false until init or setMinor, so events logged
     * before them report an adult user.
     */
    private var isMinor: Boolean = false

    private val remoteConfigValues: String = ""

    override fun setEnvironment(environmentToUse: String) {
        // The logger's attributes are replaced by a copy, so only environment changes and the
        // other shared fields keep their values.
        with(eventLogger) {
            eventDataAttributes = eventDataAttributes.copy(
                environment = environmentToUse,
            )
        }
    }

    override fun init(
        userId: Long?,
        isMinor: Boolean,
        userPackage: PlayerType?,
        regionId: Int?,
    ) {
        logDebug(LogCategory.ANALYTICS, "Initializing tracking with user id: $userId")
        // Sessions time out after 120 seconds; the user id is attached only when known, and the
        // config must be complete before Singular.init reads it.
        var singularCfg = SingularConfig(
            "YOUR_SINGULAR_API_KEY",
            "YOUR_SINGULAR_SECRET",
        )
            .withSessionTimeoutInSec(120L)
            .withLoggingEnabled()
            .withLogLevel(1)
        if (userId != null) {
            singularCfg = singularCfg.withCustomUserId(userId.toString())
            logDebug(LogCategory.ANALYTICS, "Singular - Initialized with user id: $userId")
        }
        logDebug(LogCategory.ANALYTICS, "Singular - Initialized")
        Singular.init(context, singularCfg)
        // Data sharing is limited after init; this class only ever turns the limit on, here and in
        // setMinor, and never turns it back off.
        if (isMinor) {
            logDebug(LogCategory.ANALYTICS, "Singular - Initialized as minor")
            Singular.limitDataSharing(true)
        }
        // AppStarted is sent on every init call, not once per install.
        Singular.event(AppEvent.AppStarted.name)
        this.isMinor = isMinor
        val ageCategory = if (isMinor) "Minor" else "Major"

        with(eventLogger) {
            userAttributes = userAttributes.copy(
                userId = userId?.toString(),
                userAgeCategory = ageCategory,
                userRegionId = regionId?.toString(),
                userPackage = userPackage,
            )
        }

        // Consents follow the new minor flag so Firebase storage matches the age category just
        // stored on the logger.
        setConsents(isMinor)
    }

    override fun logout() {
        logDebug(LogCategory.ANALYTICS, "Singular - Logged out")
        Singular.event(AppEvent.Logout.name)
        // The Singular id is cleared, then setUserId(null) clears the Firebase id and the logger's
        // userId before Firebase data is reset; age category, region and package stay on the
        // logger.
        Singular.unsetCustomUserId()
        setUserId(null)
        Timber.d("[Analytics] Clearing stored user analytics state")
        // Firebase - reset analytics data on the client
        with(firebaseAnalytics) {
            this.resetAnalyticsData()
        }
    }

    override fun setMinor() {
        logDebug(LogCategory.ANALYTICS, "Reinitializing tracking as minor")
        Singular.limitDataSharing(true)
        isMinor = true
        with(eventLogger) {
            userAttributes = userAttributes.copy(
                userAgeCategory = "Minor",
            )
        }
        setConsents(true)
    }

    override fun login(accountId: String?, logonMethod: String?) {
        if (accountId != null) {
            // toLong throws NumberFormatException for a non-numeric id, and then the Singular
            // calls and the Firebase login event are skipped.
            val parsedAccountId = accountId.toLong()
            logDebug(LogCategory.ANALYTICS, "Singular - Logged in with user id: $parsedAccountId")
            Singular.setCustomUserId(parsedAccountId.toString())
            Singular.event(AppEvent.Login.name)
        } else {
            // A missing id still sends the Firebase login event below; only the Singular calls are
            // skipped.
            Sentry.captureMessage(
                "[Analytics] Login success without account id"
            )
        }
        logRawEvent(
            event = "login",
            parameters = mapOf(
                "method" to logonMethod,
                "funnel_event" to true
            )
        )
    }

    override fun logRegistrationEvent(eventName: String) {
        Sentry.addBreadcrumb(Breadcrumb().apply {
            category = "registration_analytic"
            message = eventName
            level = SentryLevel.INFO
        })
        // Unlike logRawEvent, this writes no debug log and takes no caller parameters.
        val params = Bundle().apply {
            putBoolean("isMinor", isMinor)
            putString("remoteConfigValues", remoteConfigValues)
            putAll(emptyMap<String, Any?>().toBundle())
        }
        firebaseAnalytics.logEvent(eventName, params)
    }

    override fun logFirstSession() {
        logRawEvent(
            event = "first_session",
            parameters = mapOf(
                "funnel_event" to true
            )
        )
    }

    override fun logStartGame() {
        logRawEvent(
            event = "start_game",
            parameters = mapOf("funnel_event" to true)
        )
        val event: AppEvent = AppEvent.LaunchGame
        logDebug(LogCategory.ANALYTICS, "Singular - ${event.name}")
        Singular.event(event.name)
    }

    override suspend fun signUp(accountId: String?, logonMethod: String?) {
        logRawEvent(
            event = "sign_up",
            parameters = mapOf(
                "method" to logonMethod,
                "funnel_event" to true
            )
        )
        with(consentSettings) {
            // The flag is set before logging, so first_register_success goes out only while
            // firstRegisterSuccess is false and a later sign-up skips it.
            if (!firstRegisterSuccess) {
                firstRegisterSuccess = true
                logRawEvent(
                    event = "first_register_success",
                    parameters = emptyMap()
                )
            }
        }

        // Singular is told only when an account id is present; the Firebase events above are sent
        // either way.
        accountId?.let { singularEvents.signupSuccess(it) }
    }

    override suspend fun accountCreated(accountId: String?) {
        logRawEvent(
            event = "account_created",
            parameters = mapOf(
                "funnel_event" to true
            )
        )
        accountId?.let { singularEvents.accountCreated(it) }
    }

    override fun welcomeScreenViewed() {
        // The extras of WelcomeScreenViewed are only written to the debug log; the event sent
        // through the logger is a new AbTest carrying just the name.
        val event = AbTestEvent.WelcomeScreenViewed
        with(event) {
            logDebug(
                LogCategory.ANALYTICS,
                "Tracking AB test event: welcome_screen_viewed with extras: $extras"
            )
            eventLogger.logEvent(AnalyticsEvent.AbTest("welcome_screen_viewed"))
        }
    }

    override fun logOneShot(eventName: String) {
        // Tracks the event only once; the tracked flag is kept in the app scope data store
        val oneShotAnalytic = AnalyticValueHolder(
            appScopeAnalytics.dataStore,
            eventName,
            appScopeAnalytics.firebaseAnalytics
        )
        // If analyticValue is still false, the event is sent with the minor flag and then marked
        // true, so a second call with the same name only logs that it was already tracked.
        if (!oneShotAnalytic.analyticValue) {
            Timber.d("[Analytics] Tracking analytic: $eventName with prefs key: analytic_oneshot_$eventName")
            oneShotAnalytic.analyticsSink(eventName, isMinor)
            oneShotAnalytic.analyticValue = true
            return
        }
        Timber.d("[Analytics] Analytic already tracked: $eventName")
    }

    override fun logRawEvent(event: String, parameters: Map<String, Any?>) {
        // Caller parameters are added after isMinor and remoteConfigValues, so a caller key with
        // either name replaces them.
        val params = Bundle().apply {
            putBoolean("isMinor", isMinor)
            putString("remoteConfigValues", remoteConfigValues)
            putAll(parameters.toBundle())
        }
        logDebug(LogCategory.ANALYTICS, "Logging raw event: $event with parameters: $params")
        firebaseAnalytics.logEvent(event, params)
    }

    /**
     * Updates the id in Firebase, SingularEvents and the logger's user attributes together, so
     * later events from every path carry the same id.
     */
    override fun setUserId(userId: String?) {
        logDebug(LogCategory.ANALYTICS, "Updating user id: $userId")
        firebaseAnalytics.setUserId(userId)
        SingularEvents.setUserId(userId.orEmpty())
        with(eventLogger) {
            userAttributes = userAttributes.copy(
                userId = userId,
            )
        }
    }

    override fun logScreen(event: ScreenEvent) {
        // Screen views go through the logger, so they carry the shared environment and user
        // attributes, and they are also recorded as Sentry navigation breadcrumbs.
        val screenEvent = AnalyticsEvent.Screen(event)

        eventLogger.logEvent(screenEvent)
        Sentry.addBreadcrumb(Breadcrumb().apply {
            category = "navigation"
            message = "Screen view: ${event.name}"
            level = SentryLevel.INFO
        })
    }

    /**
     * Sends the event through the logger with no breadcrumb.
     */
    override fun track(event: AnalyticsEvent) = eventLogger.logEvent(event)

    override fun logTap(event: Destination) {
        val tapEvent = AnalyticsEvent.Tap(event)
        eventLogger.logEvent(tapEvent)
        val message = "Tap: ${event.route}"
        Sentry.addBreadcrumb(Breadcrumb().apply {
            category = "navigation"
            this.message = message
            level = SentryLevel.INFO
        })
    }

    override fun logError(event: PatchErrorEvent) {
        // Error and purchase events build the same bundle as logRawEvent but also add a Sentry
        // breadcrumb in their own category.
        val params = Bundle().apply {
            putBoolean("isMinor", isMinor)
            putString("remoteConfigValues", remoteConfigValues)
            putAll(event.params.toBundle())
        }
        val eventName = event.eventName
        logDebug(
            LogCategory.ANALYTICS,
            "Tracking error event: $event ($eventName) (user is minor: $isMinor)"
        )
        firebaseAnalytics.logEvent(eventName, params)

        val message = "Error event: $eventName"
        Sentry.addBreadcrumb(Breadcrumb().apply {
            category = "error"
            this.message = message
            level = SentryLevel.INFO
        })
    }

    override fun logPurchase(event: AnalyticsEvent2) {
        val params = Bundle().apply {
            putBoolean("isMinor", isMinor)
            putString("remoteConfigValues", remoteConfigValues)
            putAll(event.parameters.toBundle())
        }
        logDebug(
            LogCategory.ANALYTICS,
            "Tracking purchase event: ${event.name} with parameters: $params"
        )
        firebaseAnalytics.logEvent(event.name, params)

        val message = "Purchase event: ${event.name}"
        Sentry.addBreadcrumb(Breadcrumb().apply {
            category = "purchase"
            this.message = message
            level = SentryLevel.INFO
        })
    }

    override fun setConsents(isMinor: Boolean) {
        logDebug(
            LogCategory.ANALYTICS,
            "Setting Firebase consents: userIsMinor=$isMinor, granted=${!isMinor}"
        )
        val denied = ConsentStatus.DENIED
        val granted = ConsentStatus.GRANTED
        // Analytics storage is granted for every user; only the three ad consents depend on age.
        // For example, isMinor=true gives AD_STORAGE, AD_USER_DATA and AD_PERSONALIZATION as
        // DENIED and ANALYTICS_STORAGE as GRANTED.
        val analyticsStorage = granted
        val userPersonalizedData = if (isMinor) denied else granted
        val consent = buildMap {
            put(ConsentType.AD_STORAGE, userPersonalizedData)
            put(ConsentType.ANALYTICS_STORAGE, analyticsStorage)
            put(ConsentType.AD_USER_DATA, userPersonalizedData)
            put(ConsentType.AD_PERSONALIZATION, userPersonalizedData)
        }
        firebaseAnalytics.setConsent(consent)
    }
}
