/*
 * Implements every abstract Analytics member with an empty body, so each call returns without
 * recording anything, including the forwarding defaults the interface supplies.
 */
package analytics2

import com.quadavex.ssom.common.data.PlayerType

/** Analytics that sends nothing: for previews and other inspection tools. */
class NoOpAnalytics : Analytics {
    override fun setEnvironment(environmentToUse: String) {}
    override fun init(userId: Long?, isMinor: Boolean, userPackage: PlayerType?, regionId: Int?) {}
    override fun logout() {}
    override fun setMinor() {}
    override fun login(accountId: String?, logonMethod: String?) {}
    override fun logRegistrationEvent(eventName: String) {}
    override fun logFirstSession() {}
    override fun logStartGame() {}
    /**
     * The suspend members also do nothing and return at once, so callers awaiting them never
     * suspend.
     */
    override suspend fun signUp(accountId: String?, logonMethod: String?) {}
    override suspend fun accountCreated(accountId: String?) {}
    override fun welcomeScreenViewed() {}
    override fun logOneShot(eventName: String) {}
    /**
     * parameters is ignored, so no map entry is checked or converted.
     */
    override fun logRawEvent(event: String, parameters: Map<String, Any?>) {}
    override fun setUserId(userId: String?) {}
    override fun logScreen(event: ScreenEvent) {}
    override fun logTap(event: Destination) {}
    override fun logError(event: PatchErrorEvent) {}
    override fun logPurchase(event: AnalyticsEvent2) {}
    override fun setConsents(isMinor: Boolean) {}
    override fun track(event: AnalyticsEvent) {}
}
