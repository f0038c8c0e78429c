/*
 * Declares the analytics calls as a small set of abstract members plus many default members that
 * only forward to them. An implementation overrides just the abstract ones, and every alias then
 * follows it.
 */
package analytics2

import com.quadavex.ssom.common.data.PlayerType

/**
 * The app's analytics: screens, taps, errors, purchases and the user's identity, sent to Firebase,
 * Singular and Sentry by [analytics.AnalyticsTrackerImpl].
 */
interface Analytics {
    fun setEnvironment(environmentToUse: String)
    /**
     * userId, userPackage and regionId may all be null, and setUserData forwards here unchanged.
     */
    fun init(userId: Long?, isMinor: Boolean, userPackage: PlayerType?, regionId: Int?)
    fun logout()
    fun setMinor()
    fun login(accountId: String?, logonMethod: String?)
    fun logRegistrationEvent(eventName: String)
    fun logFirstSession()
    fun logStartGame()
    /**
     * signUp and accountCreated suspend, so their callers, logAccountCreated among them, must run
     * in a coroutine.
     */
    suspend fun signUp(accountId: String?, logonMethod: String?)
    suspend fun accountCreated(accountId: String?)
    fun welcomeScreenViewed()
    fun logOneShot(eventName: String)
    fun logRawEvent(event: String, parameters: Map<String, Any?>)
    fun setUserId(userId: String?)
    fun logScreen(event: ScreenEvent)
    fun logTap(event: Destination)
    fun logError(event: PatchErrorEvent)
    fun logPurchase(event: AnalyticsEvent2)
    fun setConsents(isMinor: Boolean)
    fun track(event: AnalyticsEvent)

    // The other forms the callers use, each joined to the member that does it.
    fun track(event: ScreenEvent) = logScreen(event)
    fun track(event: Destination) = logTap(event)
    fun track(event: PatchErrorEvent) = logError(event)
    fun log(event: ScreenEvent) = logScreen(event)
    fun log(event: Destination) = logTap(event)
    fun logEvent(event: ScreenEvent) = logScreen(event)
    fun logEvent(event: Destination) = logTap(event)
    /**
     * A bare event name becomes a raw event with an empty parameter map.
     */
    fun logEvent(eventName: String) = logRawEvent(eventName, emptyMap())
    fun trackScreen(screen: ScreenEvent) = logScreen(screen)
    fun trackScreenView(screen: ScreenEvent) = logScreen(screen)
    fun trackError(screen: ScreenEvent) = logScreen(screen)
    fun trackDestination(event: Destination) = logTap(event)
    fun trackEvent(event: Destination) = logTap(event)
    /**
     * Goes to the abstract track(AnalyticsEvent) overload, not to a screen or tap member.
     */
    fun trackEvent(event: AnalyticsEvent) = track(event)
    fun trackEvent(event: AnalyticsEvent2) = logPurchase(event)
    fun navigate(event: Destination) = logTap(event)
    fun report(event: Destination) = logTap(event)
    /**
     * Funnel events are raw events with one parameter: trackFunnelEvent("x") logs "x" with
     * {funnel_event=true}.
     */
    fun trackFunnelEvent(eventName: String) = logRawEvent(eventName, mapOf("funnel_event" to true))
    fun trackFirstLaunch() = logFirstSession()
    fun reinitializeTracking() = setMinor()
    /**
     * Only true reaches setMinor(); false returns without any call.
     */
    fun setMinor(isMinor: Boolean) {
        if (isMinor) setMinor()
    }
    fun logLogin(accountId: String?, logonMethod: String?) = login(accountId, logonMethod)
    suspend fun logAccountCreated(accountId: String?) = accountCreated(accountId)
    fun setup(environmentToUse: String) = setEnvironment(environmentToUse)
    fun setUserData(userId: Long?, isMinor: Boolean, userPackage: PlayerType?, regionId: Int?) =
        init(userId, isMinor, userPackage, regionId)
}
