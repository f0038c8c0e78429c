package app.ingameoverlay

import analytics2.AnalyticsEvent

class DismissAnalyticsAction(
    val dialog: ZenbeTor,
) : () -> Unit {
    override fun invoke() {
        // Logged before closing, so each dismissal through this action is counted.
        dialog.analytics.track(AnalyticsEvent.Store.Dialog.Dismiss("dismiss", true))
        dialog.dismissAllowingStateLoss()
    }
}
